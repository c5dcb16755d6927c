package app.checkout

import com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel
import app.strings.CheckoutStringKey

/** The manual entry's error for a barcode that is not found; looked up on first read. */
class ErrorMessageLazy(private val viewModel: ManualCheckoutViewModel) : () -> String {
    override fun invoke(): String = viewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_BARCODE_ERROR.key)
}
