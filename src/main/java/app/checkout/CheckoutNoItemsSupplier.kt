/*
 * On each call, looks up the checkout no-items string through the view model's
 * getStringOrPlaceholder.
 */
package app.checkout

import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import app.strings.CheckoutStringKey

class CheckoutNoItemsSupplier(
    private val viewModel: CheckoutViewModel
) : () -> Any? {

    override fun invoke() = viewModel.getStringOrPlaceholder(
        CheckoutStringKey.NO_ITEMS.key
    )
}
