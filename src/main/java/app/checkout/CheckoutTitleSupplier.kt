/*
 * Supplies the search source's current query as a title, or "" when the query is null.
 */
package app.checkout

import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class CheckoutTitleSupplier (private val viewModel: CheckoutViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.searchResultSource.getQuery() ?: ""
    }
}
