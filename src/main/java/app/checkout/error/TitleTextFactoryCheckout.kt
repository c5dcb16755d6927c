package app.checkout.error

import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel
import app.strings.CheckoutStringKey

/** The checkout error screen's title; looked up on first read. */
class TitleTextFactoryCheckout(private val viewModel: CheckoutErrorViewModel) : () -> String {
    override fun invoke(): String = viewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_ERROR_TITLE.key)
}
