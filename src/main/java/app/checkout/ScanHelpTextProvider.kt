/*
 * When invoked, supplies the scan help text from the checkout view model via
 * getStringOrPlaceholder.
 */
package app.checkout

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class ScanHelpTextProvider(val model: CheckoutViewModel): () -> String {
    override fun invoke(): String = model.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_SCAN_HELP_TEXT.key)
}
