/*
 * Handles taps in the saved search list. The header opens the view-all saved searches screen. A
 * saved search entry is rerun in place: the search box is filled with its name and the search is
 * submitted from its stored query, type, filters and sort.
 */
package app.search

import androidx.navigation.ActionOnlyNavDirections
import app.extensions.navigateSafely
import app.ui.util.KeyboardUtils
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import android.widget.EditText
import app.savedsearch.SavedSearchAdapter

internal class SavedSearchClickListener(private val fragment: SearchFragment) : SavedSearchAdapter.Listener {
    override fun onItemClick(item: SavedSearchAdapter.Entries) {
        if (item is SavedSearchAdapter.Entries.Header) {
            val viewModel = fragment.viewModel
            viewModel.loadState = SearchTarget.SAVED_SEARCHES
            fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_savedSearchViewAll))
        } else if (item is SavedSearchAdapter.Entries.SearchItem) {
            val savedSearch = item.savedSearch
            // The id and a visible saved-state save button are set before submitting.
            // navigatedFrom is set to saved searches so the query listener skips its change
            // handling for the text set below.
            fragment.savedSearchId = savedSearch.id
            val viewModel = fragment.viewModel
            viewModel.navigatedFrom = NavigatedFrom.SAVED_SEARCHES
            fragment.updateSaveButton(isSavedSearch = true, isVisible = true)
            fragment.needsReload = true
            val viewModel1 = fragment.viewModel
            viewModel1.navigatedFrom = NavigatedFrom.SAVED_SEARCHES
            // If the fragment has no view binding, the method returns here without filling the box
            // or submitting.
            KeyboardUtils.hideKeyboard(
                fragment.requireActivity(), fragment.binding?.root
                    ?: return,
            )
            fragment.binding?.inputSearchLayout?.searchView
                ?.findViewById<EditText>(com.bc.analytics.R.id.search_src_text)?.setText(savedSearch.name)
            val searchRequest = SearchRequest.from(savedSearch)
            fragment.submitSearch(
                searchRequest.query,
                searchRequest.searchType,
                searchRequest.filterPreferences,
                searchRequest.sort,
            )
        }
    }
}
