package app.checkout.error

import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel
import app.strings.CheckoutStringKey

/** The label of the button that checks out another item; looked up on first read. */
class ButtonLabelFactoryCheckout(private val viewModel: CheckoutErrorViewModel) : () -> String {
    override fun invoke(): String = viewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_ANOTHER_ITEM.key)
}
