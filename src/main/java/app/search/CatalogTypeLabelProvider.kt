/*
 * Supplies, on each call, the view model's translation of the catalog search-type string key as a
 * label.
 */
package app.search

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class CatalogTypeLabelProvider(private val viewModel: SearchViewModel): () -> String {

    override fun invoke(): String {
        return viewModel.translate(SearchStringKey.SEARCH_TYPE_CATALOG.key)
    }
}
