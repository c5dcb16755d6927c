package app.checkout.error

import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel
import app.strings.CheckoutStringKey

/** The title of the error details; looked up on first read. */
class DetailTextFactory(private val viewModel: CheckoutErrorViewModel) : () -> String {
    override fun invoke(): String = viewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_ERROR_DETAIL_TITLE.key)
}
