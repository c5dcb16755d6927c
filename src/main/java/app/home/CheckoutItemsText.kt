/*
 * Resolves the checkout-items label from its home string key through the view model each time it
 * is invoked.
 */
package app.home

import app.strings.HomeStrings
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class CheckoutItemsText(private val viewModel: HomeViewModel) : () -> String {
  override fun invoke(): String {
    val key = HomeStrings.CHECKOUT_ITEMS.key
    return viewModel.getStringOrPlaceholder(key)
  }
}
