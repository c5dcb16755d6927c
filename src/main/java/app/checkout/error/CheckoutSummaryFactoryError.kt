package app.checkout.error

import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel
import app.strings.CheckoutStringKey

/** The label of the button that finishes the checkout; looked up on first read. */
class CheckoutSummaryFactoryError(private val viewModel: CheckoutErrorViewModel) : () -> String {
    override fun invoke(): String = viewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_FINISH_TITLE.key)
}
