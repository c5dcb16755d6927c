/*
 * Supplies the checkout tag help image text on demand by asking the view model's
 * getStringOrPlaceholder for that key.
 */
package app.checkout.help

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpViewModel

internal class HelpImageTextProvider(
    private val viewModel: CheckoutHelpViewModel
) : Function0<Any?> {

    override fun invoke(): Any? =
        viewModel.getStringOrPlaceholder(
            CheckoutStringKey.CHECKOUT_TAG_HELP_IMAGE_TEXT.key
        )
}
