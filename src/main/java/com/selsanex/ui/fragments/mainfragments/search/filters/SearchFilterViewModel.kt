/*
 * Backs the search filter screen. It keeps the current SearchResults and derives a
 * SearchFilterDataModel from them plus the filter preferences saved on the device. A single
 * viewState LiveData drives the loading flag, the apply button and the clear button. Clearing
 * re-runs the search with only the hidden-group preferences and applies the new results. Applying
 * closes the screen and hands back the current results. Results must first be set through
 * applySearchResults, since fetchSearchResults needs them to build its request.
 */
package com.selsanex.ui.fragments.mainfragments.search.filters

import analytics.AnalyticsCategory
import analytics.AnalyticsAction as AnalyticsEvent
import analytics.AnalyticsSource
import analytics.AnalyticsTracker
import analytics.LoadState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import filtering.BaseFilterViewModel as BaseViewModel
import app.bib.coroutines.BibManagerImpl
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchFilterDataModel
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.SearchResults
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import app.features.CountCategory
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import dismiss.ManualDismissHandler
import kotlinx.coroutines.launch
import app.prefs.UserPreferences
import app.support.CheckoutRouter
import app.strings.ErrorStringKey
import app.strings.FilterStrings
import app.strings.LocalizableError
import app.extensions.toDialogMessage
import app.strings.SavedLocaleProvider
import app.strings.SearchStringKey
import viewstates.SearchFilterViewState
import viewstates.SearchFilterViewState.Close
import viewstates.SearchFilterViewState.Error
import viewstates.SearchFilterViewState.Loaded
import viewstates.SearchFilterViewState.Loading

/**
 * LibraryFeatures calls are delegated to featureFlagProvider, so this class exposes the feature
 * checks without implementing them.
 */
internal class SearchFilterViewModel(
    private val appConfig: LocalizedStrings,
    checkoutNavigator: ManualDismissHandler,
    val filterRepository: SavedLocaleProvider,
    private val sharedPreferenceStorage: UserPreferences,
    private val searchRepository: BibManagerImpl,
    private val analyticsTracker: CheckoutRouter,
    private val searchResultsFactory: SearchResultsFactory,
    featureFlagProvider: LibraryFeatures,
    private val analytics: AnalyticsTracker,
) : BaseViewModel(checkoutNavigator, appConfig, analyticsTracker), LibraryFeatures by featureFlagProvider {
    private val mutableViewState: MutableLiveData<SearchFilterViewState> = MutableLiveData()
    val viewState: LiveData<SearchFilterViewState> = mutableViewState
    override val loading: LiveData<Boolean> = viewState.map { state -> state == Loading }
    override val applyButtonEnabled = viewState.map { it == Loaded }
    /**
     * filterDataModel is read when the state changes, which is why applySearchResults assigns the
     * model before it emits Loaded.
     */
    override val clearButtonVisible =
        viewState.map { state ->
            state is Loaded && !(filterDataModel?.selectedPreferences.isNullOrEmpty())
        }

    private val mutableResultsLabel = MutableLiveData<String>()
    override val resultsLabel: LiveData<String> = mutableResultsLabel
    /**
     * Resolved once at construction; the title does not follow later string changes.
     */
    override val title: LiveData<String> =
        MutableLiveData(getStringOrPlaceholder(SearchStringKey.SEARCH_FILTER_SCREEN_TITLE.key))

    var searchResults: SearchResults? = null
    /**
     * Passed as the sort of a refetch; null makes the request fall back to the current results'
     * own sort.
     */
    var sortOverride: String? = null
    var filterDataModel: SearchFilterDataModel? = null

    val selectedFilters: MutableSet<String> = mutableSetOf()
    /**
     * Read lazily on the first applySearchResults and kept for the life of the view model; a
     * missing preference gives an empty set.
     */
    private val filterSet: Set<String> by lazy {
        (getFilterPreference(FilterPreferenceKeys.FILTERED_POS) ?: return@lazy emptySet()).toHashSet()
    }
    private val filterMap: Map<String, String> by lazy {
        getFilterPreference(FilterPreferenceKeys.FILTERED) ?: return@lazy emptyMap()
    }

    override fun onClearClicked() {
        // START is logged before the request, and FINISH after a success or an error.
        logFilterEvent(LoadState.START)

        viewModelScope.launch {
            mutableViewState.value = Loading

            // Only hidden groups are carried over, so the user's selections are dropped. With no
            // filterDataModel yet, preferences is null and the request carries no filter
            // preferences.
            val preferences =
                filterDataModel?.hiddenGroups?.let { SearchFilterPreferences.from(it) }
            sortOverride = null
            val response = fetchSearchResults(preferences, sortOverride)
            when (response) {
                is Outcome.Success -> {
                    applySearchResults(searchResultsFactory.mapToSearchResults(response.value))
                    logFilterEvent(LoadState.FINISH)
                }

                Outcome.SuccessWithNoResponseBody -> Unit
                is Outcome.Error -> {
                    mutableViewState.value =
                        Error(response.value.toDialogMessage(this@SearchFilterViewModel))
                    logFilterEvent(LoadState.FINISH)
                }
            }
        }
    }

    override fun onApplyClicked() {
        // Close carries whatever results the last load produced, possibly null.
        mutableViewState.value = Close(searchResults)
        analytics.logEvent(
            AnalyticsCategory.FILTER_SEARCH,
            AnalyticsEvent.FILTERS_SEARCH_RENDER,
            LoadState.FINISH,
            AnalyticsSource.NATIVE,
        )
    }

    suspend fun fetchSearchResults(
        preferences: SearchFilterPreferences?,
        sort: String?,
    ): Outcome<BibSearchResponse, LocalizableError> {
        // Copied to a local so the null check smart-casts; without results there is no query to
        // repeat, so a server error is returned.
        val results = searchResults
        if (results == null) {
            return Outcome.Error(
                LocalizableError(ErrorStringKey.SERVER_ERROR.key, ErrorStringKey.ERROR.key),
            )
        }
        // An explicit sort argument wins; otherwise the sort of the current results is reused.
        val request =
            results.run {
                SearchRequest(
                    searchType = searchType,
                    query = query,
                    sort = sort ?: this.sort,
                    filterPreferences = preferences,
                )
            }
        return searchRepository.searchBibInfo(request)
    }

    fun applySearchResults(results: SearchResults?) {
        searchResults = results
        // Set before the label and the state so that both, and clearButtonVisible, see the new
        // model.
        filterDataModel =
            results?.let {
                SearchFilterDataModel.from(results, filterSet, filterMap, appConfig)
            }
        // The count falls back to 0 when there is no model; the one/other keys let
        // formatCountString pick the singular or plural wording.
        mutableResultsLabel.value =
            formatCountString(
                hashMapOf(
                    Pair(CountCategory.ONE, FilterStrings.VIEW_RESULTS_ONE.key),
                    Pair(CountCategory.OTHER, FilterStrings.VIEW_RESULTS_OTHER.key),
                ),
                filterDataModel?.resultCount ?: 0,
            )
        // Null results or a failed model build show an unknown-load error instead of Loaded.
        mutableViewState.value =
            if (filterDataModel != null) {
                Loaded
            } else {
                val message =
                    LocalizableError(ErrorStringKey.UNKNOWN_LOAD_ERROR.key).toDialogMessage(this)
                Error(message)
            }
    }

    fun logFilterEvent(state: LoadState) {
        analytics.logEvent(
            AnalyticsCategory.FILTER_SEARCH,
            AnalyticsEvent.APPLY_LOCATION_FILTERS,
            state,
            AnalyticsSource.NATIVE,
        )
    }

    override fun clearFilters() {
        // Unlike onApplyClicked, this closes the screen with no results attached.
        mutableViewState.value = Close(null)
    }
}
