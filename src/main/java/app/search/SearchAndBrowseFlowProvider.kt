/*
 * Reports whether the search-and-browse feature flag is enabled, using the view model's feature
 * flag provider.
 */
package app.search

import app.features.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

internal class SearchAndBrowseFlowProvider(private val model: SearchViewModel) : () -> Any? {
    override fun invoke(): Any? {
        return model.featureFlagProvider.isEnabled(LibraryFeature.SEARCH_AND_BROWSE)
    }
}
