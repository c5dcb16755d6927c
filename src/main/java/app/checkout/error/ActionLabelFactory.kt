package app.checkout.error

import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel
import app.strings.CheckoutStringKey

/** The label of the button that shows the error details; looked up on first read. */
class ActionLabelFactory(private val viewModel: CheckoutErrorViewModel) : () -> String {
    override fun invoke(): String = viewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_VIEW_ERROR_TEXT.key)
}
