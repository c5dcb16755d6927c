/*
 * On each call, looks up the checkout view-items string through the finish view model's
 * getStringOrPlaceholder.
 */
package app.checkout

import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel
import app.strings.CheckoutStringKey

class FinishViewItemsSupplier (private val viewModel: FinishCheckoutViewModel) : () -> Any? {

    override fun invoke(): Any? {
        return viewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_VIEW_ITEMS.key)
    }
}
