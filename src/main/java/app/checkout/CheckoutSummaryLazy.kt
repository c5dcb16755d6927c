package app.checkout

import com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel
import app.strings.CheckoutStringKey

/** The manual entry's hint; looked up on first read. */
class CheckoutSummaryLazy(private val viewModel: ManualCheckoutViewModel) : () -> String {
    override fun invoke(): String = viewModel.getStringOrPlaceholder(CheckoutStringKey.MANUAL_ENTRY_HINT.key)
}
