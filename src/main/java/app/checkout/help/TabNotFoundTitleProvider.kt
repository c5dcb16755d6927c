/*
 * Supplies the tab-not-found title on demand by asking the view model's getStringOrPlaceholder for
 * the CHECKOUT_TAB_NOT_FOUND_TITLE key.
 */
package app.checkout.help

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpViewModel

internal class TabNotFoundTitleProvider(
    private val viewModel: CheckoutHelpViewModel
) : Function0<Any?> {

    override fun invoke(): Any? =
        viewModel.getStringOrPlaceholder(
            CheckoutStringKey.CHECKOUT_TAB_NOT_FOUND_TITLE.key
        )
}
