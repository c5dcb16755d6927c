/*
 * Supplies the help label from the checkout view model each time it is invoked.
 */
package app.checkout

import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class HelpTextProvider(val model: CheckoutViewModel): () -> String {
    override fun invoke(): String = model.getStringOrPlaceholder(SettingsStringKey.HELP.key)
}
