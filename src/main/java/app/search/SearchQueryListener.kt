/*
 * Connects the search box to the view model. Text changes feed live query updates, and submits
 * either run a search or open events search depending on the current tab. Save requests are
 * forwarded to the view model.
 */
package app.search

import androidx.appcompat.widget.SearchView
import app.extensions.navigateSafely
import app.navigation.FragmentViewModelUtils
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.savedsearch.SaveSearchCallback as SearchTextChangedListener

internal class SearchQueryListener(private val fragment: SearchFragment) :
    SearchView.OnQueryTextListener,
    SearchTextChangedListener {
    override fun saveSearch(query: String) {
        val viewModel = fragment.viewModel
        viewModel.saveSearch(query)
    }

    override fun onQueryTextChange(query: String?): Boolean {
        if (fragment.viewModel.currentTab.value == SearchType.SEARCH &&
            fragment.viewModel.navigatedFrom != NavigatedFrom.SAVED_SEARCHES
        ) {
            // A pending reload swallows exactly one text change: the flag is cleared instead of
            // sending that query, and the next change is sent normally.
            if (!fragment.needsReload) {
                fragment.viewModel.onQueryChanged(query)
            } else {
                fragment.needsReload = false
            }
        }
        // navigatedFrom is reset on every change, so a saved-search marker suppresses at most one
        // change.
        fragment.viewModel.navigatedFrom = NavigatedFrom.OTHER
        return false
    }

    override fun onQueryTextSubmit(s: String?): Boolean {
        fragment.updateSaveButton(false, fragment.navArgs.from != NavigatedFrom.HOME)
        if (fragment.viewModel.currentTab.value == SearchType.SEARCH) {
            // A null submission is treated as an empty query; returning false also leaves the
            // submit to the search view's default handling.
            fragment.submitSearch(s ?: "", null, null, null)
        } else {
            val query = s ?: ""
            fragment.viewModel.searchQuery.value = query
            fragment.viewModel.loadState = SearchTarget.BIB
            fragment.navigateSafely(
                FragmentViewModelUtils.createAction(
                    title = query,
                    type = NavigationFlow.EVENTS_SEARCH,
                    presenter = Presenter.SEARCH,
                    arguments = Arguments(hashMapOf("query" to query)),
                ),
            )
        }
        return false
    }
}
