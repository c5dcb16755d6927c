package app.checkout

import com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel
import app.strings.CheckoutStringKey

/** The manual entry's title; looked up on first read. */
class TitleTextLazy(private val viewModel: ManualCheckoutViewModel) : () -> String {
    override fun invoke(): String = viewModel.getStringOrPlaceholder(CheckoutStringKey.MANUAL_ENTRY_TITLE.key)
}
