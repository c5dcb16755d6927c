/*
 * Logs the start of the search-filter render to analytics, then opens SearchFiltersFragment for
 * Presenter.SEARCH on the search fragment's parent fragment manager.
 */
package app.search

import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsSource
import analytics.LoadState
import app.search.filters.SearchFiltersFragment
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class OpenFiltersAction(private val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val analyticsTracker = viewModel.analyticsTracker
        analyticsTracker.trackListViewAction(
            AnalyticsCategory.FILTER_SEARCH, AnalyticsAction.FILTERS_SEARCH_RENDER, LoadState.START, AnalyticsSource.NATIVE
        )

        val fragment = SearchFiltersFragment.newInstance(Presenter.SEARCH)
        // The local fragment shadows the property, so the search fragment is reached through
        // this@OpenFiltersAction; the dialog is shown with a null tag.
        fragment.show(this@OpenFiltersAction.fragment.parentFragmentManager, null)
    }
}
