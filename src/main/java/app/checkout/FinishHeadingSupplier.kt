/*
 * On each call, looks up the checkout finish heading string through the finish view model's
 * getStringOrPlaceholder.
 */
package app.checkout

import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel
import app.strings.CheckoutStringKey

class FinishHeadingSupplier (private val viewModel: FinishCheckoutViewModel) : () -> Any? {

    override fun invoke(): Any? {
        return viewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_FINISH_HEADING.key)
    }
}
