/*
 * Runs the search screen's state. A query or page move becomes a SearchRequest, is sent to
 * bibManager.search on a coroutine, and the outcome is published through searchStateLiveData. The
 * init block copies each successful state into resultsLiveData. Loaded pages are cached in
 * resultsByPage by page number, so moving back or forward to a page already seen skips the
 * network, and a fresh query empties the cache. Many exposed LiveData fields are mapped from
 * currentTab, resultsLive or countText to pick localized labels. Saved-search jobs report back
 * through the setLive… setters, which saveSearchEvent, deleteSavedSearchEvent and isSavedSearch
 * turn into screen events.
 */
package com.selsanex.ui.fragments.mainfragments.search

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.core.datamodels.SearchCategoryModel
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.SearchResults
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.Suggestion
import com.selsanex.core.datamodels.pageRange
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.bindingadapters.ActionButtonListener
import com.google.android.play.core.appupdate.d_2
import dismiss.DismissAction
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.util.QuantityStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.LiveDataTransforms
import app.features.CountCategory
import app.features.FractionCategory
import app.features.LibraryFeatures
import app.features.Translator
import app.features.LocalizedStrings as TranslatorImpl
import app.bib.coroutines.BibManagerImpl
import app.network.BibRepository as BibManager
import app.search.PageNavigation
import app.search.PaginationControls
import app.search.SearchOrigin
import app.search.SearchSuggestion
import app.search.SearchType
import app.search.SearchTypeDescriber
import app.search.SearchAccessibilityFunction
import app.search.SearchPlaceholderDescriber
import app.search.SearchUiState
import app.strings.ErrorStringKey
import app.strings.LocaleProvider
import app.strings.SavedLocaleProvider
import app.strings.SearchStringKey
import analytics.AnalyticsTracker as CoroutineLauncher
import analytics.LoadState as SettingsDestination
import analytics.AnalyticsCategory as SettingsViewType
import analytics.AnalyticsAction as TraceEvent
import analytics.AnalyticsSource as TracePlatform
import app.support.CheckoutRouter
import events.Event
import viewstate.ResultState
import app.search.SearchTarget
import app.search.SaveSearchLabelProvider
import app.search.CreateSavedSearchCoroutine
import app.search.DeleteSavedSearchCoroutine
import app.search.EditSavedSearchCoroutine
import java.util.HashMap
import androidx.navigation.NavDirections
import app.features.LibraryFeature
import com.selsanex.core.datamodels.Branding
import com.selsanex.core.datamodels.SearchBibData
import app.search.SearchInputState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import toolbar.NavigationButton

/**
 * Translator is delegated to localizationProvider with the by clause, and the same methods are
 * also overridden further down. Each override forwards to that same provider, so both routes give
 * the same strings.
 */
class SearchViewModel(
    val resultsSource: CheckoutRouter,
    localizationProvider: TranslatorImpl,
    savedLocaleProvider: SavedLocaleProvider,
    bibManager: BibManagerImpl,
    sharedPreferenceStorage: ManualDismissHandler,
    private val searchResultsFactory: SearchResultsFactory,
    val analyticsTracker: CoroutineLauncher,
    val featureFlagProvider: LibraryFeatures
) : ViewModel(), ActionButtonListener, DismissHandler, Translator by localizationProvider {

    /**
     * Set only by search: a suggestion survives only when the backend sent both a query and a
     * count, the count is above 10 and autoCorrectEnabled is true. An error clears it. A page
     * served from the cache leaves it as it was. It is read by showResults for the empty state and
     * by onActionButtonClick.
     */
    var didYouMean: SearchSuggestion? = null

    /**
     * The last request built by loadResults or set by searchWithRequest or currentRequest. Page
     * moves reuse its query, type, sort and filters, the action button reruns it, and saveSearch
     * takes its default name from its query.
     */
    var searchRequest: SearchRequest? = null

    /**
     * The constructor parameters are stored again under interface types, so the code below reaches
     * them only through Translator, LocaleProvider, BibManager and DismissHandler.
     */
    private val localizationProvider: Translator = localizationProvider
    private val savedLocaleProvider: LocaleProvider = savedLocaleProvider
    private val bibManager: BibManager = bibManager
    private val sharedPreferenceStorage: DismissHandler = sharedPreferenceStorage
    /**
     * Nullable, so every launch in this class is written with ?. and simply does not start when it
     * is null.
     */
    private val viewModelScope: CoroutineScope? = d_2.L(this)
    /**
     * Holds at most one running search. It is cancelled before a new one starts and when a cached
     * page is shown, so a late response for another page cannot replace what is on screen.
     */
    private var searchJob: Job? = null

    /**
     * Maps pagination.page to the results loaded for that page. It is filled in showResults and
     * emptied by a fresh query and by searchWithRequest. SparseArray.append falls back to a normal
     * put when the key is not the largest, so a reloaded page replaces its old entry.
     */
    private val resultsByPage: SparseArray<SearchResults> = SparseArray()
    /**
     * When false, didYouMean is always null after a successful search, so the empty state shows no
     * suggestion button.
     */
    var autoCorrectEnabled: Boolean = true

    /**
     * Each label below is looked up on first read and then kept, so it stays in the language
     * active at that moment for the life of the view model.
     */
    private val countLabel: String by lazy {
        getStringOrPlaceholder(SearchStringKey.SEARCH_RESULTS_COUNT_LABEL.key)
    }

    private val hintText: String by lazy {
        getStringOrPlaceholder(SearchStringKey.HINT_TEXT.key)
    }

    private val sortLabel: String by lazy {
        getStringOrPlaceholder(SearchStringKey.SEARCH_SORT.key)
    }

    private val searchTitle: String by lazy {
        getStringOrPlaceholder(SearchStringKey.SEARCH_TITLE.key)
    }

    private val searchLabel: String by lazy {
        getStringOrPlaceholder(SearchStringKey.SEARCH_LABEL.key)
    }

    private val searchTypeLabel: String by lazy {
        getStringOrPlaceholder(SearchStringKey.SEARCH_LABEL_TYPE.key)
    }

    private val pageLabel: String by lazy {
        getStringOrPlaceholder(SearchStringKey.SEARCH_LABEL_PAGE.key)
    }

    private val searchNoResultLabel: String by lazy {
        getStringOrPlaceholder(SearchStringKey.SEARCH_NO_RESULT.key)
    }

    private val bibCountLabel: String by lazy {
        getStringOrPlaceholder(SearchStringKey.SEARCH_BIB_COUNT_LABEL.key)
    }

    private val filterHeader: String by lazy {
        getStringOrPlaceholder(SearchStringKey.FILTER_HEADER.key)
    }

    private val pageHeader: String by lazy {
        getStringOrPlaceholder(SearchStringKey.PAGES_HEADER.key)
    }

    private val deleteLabel: String by lazy {
        getStringOrPlaceholder(SearchStringKey.SAVED_SEARCH_DELETE_LABEL.key)
    }

    private val emptyLabel: String by lazy {
        getStringOrPlaceholder(SearchStringKey.EMPTY_LABEL_MESSAGE.key)
    }

    private val suggestionLabel: String by lazy {
        getStringOrPlaceholder(SearchStringKey.SUGGESTION_HEADER.key)
    }

    /**
     * The JvmName keeps the generated getter of this delegated property from clashing on the JVM
     * with the getSearchHint() function further down.
     */
    @get:JvmName("searchHintText")
    private val searchHint: String by lazy {
        getStringOrPlaceholder(SearchStringKey.SEARCH_HINT.key)
    }

    /**
     * Renamed for the same reason, to avoid a JVM signature clash with getFilterLabel().
     */
    @get:JvmName("filterLabelText")
    private val filterLabel: String by lazy {
        getStringOrPlaceholder(SearchStringKey.SEARCH_LABEL_FILTER.key)
    }

    private val errorLabel: String by lazy {
        getStringOrPlaceholder(SearchStringKey.ERROR_MESSAGE.key)
    }

    /** The save-search sheet's save button. */
    val saveSearchLabel by lazy(SaveSearchLabelProvider(this))

    var model: SearchOrigin = SearchOrigin.NONE

    /**
     * Starts on SEARCH. switchSearchType flips it, and every label map below keys off it.
     */
    private val currentTabLiveData = MutableLiveData<SearchType>(SearchType.SEARCH)

    /**
     * Exposed as MutableLiveData, so outside code can set the tab directly without going through
     * switchSearchType.
     */
    val currentTab: MutableLiveData<SearchType> = currentTabLiveData

    private val messageEventLiveData = MutableLiveData<Event<String>>()

    val messageEvent: LiveData<Event<String>> = messageEventLiveData

    /**
     * Receives the formatted "first–last of count" text from showResults. countText swaps an empty
     * string for countLabel.
     */
    private val currentTabDataLiveData = MutableLiveData<String>()

    val currentTabData: LiveData<String> = currentTabDataLiveData

    /**
     * Receives the paging controls built in showResults. showPagination reads their hasControls
     * flag.
     */
    private val navigateToBack = MutableLiveData<PaginationControls>()

    val navigateToLiveDataBack: LiveData<PaginationControls> = navigateToBack

    /**
     * Written only by the init source below, so it holds the last successful results even while a
     * later search is loading or has failed.
     */
    private val resultsLiveData = MediatorLiveData<SearchResults>()

    val resultsLive: LiveData<SearchResults> = resultsLiveData

    /**
     * Holds the text of the last submitted query, or of a suggestion the user accepted.
     */
    val pagedResults = MutableLiveData<String?>(null)

    val pagedResultsLive: LiveData<String?> = pagedResults

    val suggestions = MutableLiveData<List<Suggestion>>()

    val suggestionsLive: MutableLiveData<List<Suggestion>> = suggestions

    /** The suggestions shown before the latest lookup, and whether that lookup found new ones after none. */
    val lastSuggestions: LiveData<List<Suggestion>> = suggestions
    val announceSuggestionsLoaded = MutableLiveData<Boolean>()

    /**
     * Starts as Input(true). searchNewQuery moves it to Input(false) on every submitted query.
     */
    private val uiStateLive = MutableLiveData<SearchUiState>(SearchUiState.Input(true))
    val uiState: LiveData<SearchUiState> = uiStateLive

    /**
     * Moves from Idle to Loading in search, then to Success or ErrorState in search or
     * showResults. A cached page goes straight to Success without passing through Loading.
     */
    private val searchStateLiveData = MutableLiveData<ResultState<SearchResults>>(ResultState.Idle)

    val isLoading = LiveDataTransforms.map(searchStateLiveData) { it is ResultState.Loading }

    private val dismissActionLiveData = MutableLiveData<DismissAction>(DismissAction.NONE)

    val dismissAction: LiveData<DismissAction> = dismissActionLiveData

    private val uiStateLive1 = MutableLiveData<Boolean>()

    val uiState1: LiveData<Boolean> = uiStateLive1

    val savedSearches = MutableLiveData<List<SavedSearch>>()

    val savedSearchesLive: LiveData<List<SavedSearch>> = savedSearches

    private val savedSearchNameEventLiveData = MutableLiveData<Event<Pair<Long, String>>>()

    val savedSearchNameEvent: LiveData<Event<Pair<Long, String>>> = savedSearchNameEventLiveData

    private val savedSearchRequestEventLiveData = MutableLiveData<Event<Pair<Long, SavedSearchRequest>>>()

    val savedSearchRequestEvent: LiveData<Event<Pair<Long, SavedSearchRequest>>> = savedSearchRequestEventLiveData

    private val saveSearchResultEventLiveData = MutableLiveData<Event<Boolean>>()

    val saveSearchResultEvent: LiveData<Event<Boolean>> = saveSearchResultEventLiveData

    private val removeSavedSearchResultEventLiveData = MutableLiveData<Event<Boolean>>()

    val removeSavedSearchResultEvent: LiveData<Event<Boolean>> = removeSavedSearchResultEventLiveData

    /**
     * Only successful states reach resultsLive. A Success whose bibs are null still gives false
     * here, because null and empty both count as no results.
     */
    val hasResults = LiveDataTransforms.map(resultsLive) { !it.bibs.isNullOrEmpty() }

    /**
     * This map and the four after it return their first label for SEARCH and the second for any
     * other tab. For example, EVENTS gives searchLabel here.
     */
    val titleText = LiveDataTransforms.map(currentTab) {
        if (it == SearchType.SEARCH) searchTitle else searchLabel
    }

    val searchBarHint = LiveDataTransforms.map(currentTab) {
        if (it == SearchType.SEARCH) hintText else searchTypeLabel
    }

    val sortText = LiveDataTransforms.map(currentTab) {
        if (it == SearchType.SEARCH) sortLabel else filterHeader
    }

    val pageText = LiveDataTransforms.map(currentTab) {
        if (it == SearchType.SEARCH) pageLabel else pageHeader
    }

    val emptyText = LiveDataTransforms.map(currentTab) {
        if (it == SearchType.SEARCH) searchNoResultLabel else emptyLabel
    }

    /**
     * An empty count text falls back to the plain countLabel.
     */
    val countText = LiveDataTransforms.map(currentTabData) { it.ifEmpty { countLabel } }

    var navigatedFrom = NavigatedFrom.OTHER

    private val zoomFactor = 0.5f

    private val pageSize: Int = 5

    init {
        // Keep the latest successfully loaded results available to observers
        resultsLiveData.addSource(searchStateLiveData) { state ->
            if (state is ResultState.Success) {
                // Loading and ErrorState states are ignored, so currentPage and hasResults keep
                // reading the last good page during a reload or after an error.
                resultsLiveData.value = state.data
            }
        }
    }

    /**
     * Read once at construction. A later change in the feature provider does not reach this value.
     */
    val searchCategory: SearchCategoryModel? = featureFlagProvider.getSearchCategoryModel()

    /**
     * Always a fresh query: the default navigation of loadResults empties the page cache and asks
     * for page 1. The filter label is passed on as the search type, and the action as the sort.
     */
    fun searchNewQuery(newQuery: String, filterLabel: String?, searchFilterPrefes: SearchFilterPreferences?, action: String?) {
        pagedResults.value = newQuery
        uiStateLive.value = SearchUiState.Input(false)
        loadResults(
            query = newQuery,
            searchType = filterLabel, filtersPreferences = searchFilterPrefes, resultSort = action
        )
    }

    /**
     * Called with START before each network search started from loadResults or
     * onActionButtonClick. searchWithRequest does not call it.
     */
    fun trackSearchRender(value: SettingsDestination) {
        analyticsTracker.track(
            SettingsViewType.SEARCH,
            TraceEvent.SEARCH_RENDER,
            value,
            TracePlatform.NATIVE
        )

    }

    fun loadResults(
        query: String? = null,
        navigation: PageNavigation = PageNavigation.FRESH_QUERY,
        searchType: String? = null,
        filtersPreferences: SearchFilterPreferences? = null,
        resultSort: String? = null
    ) {
        // FIRST_PAGE is not treated as fresh: it keeps the cache and the previous request's
        // settings, and only resets the page to 1.
        val isFreshQuery = navigation == PageNavigation.FRESH_QUERY
        if (isFreshQuery) {
            resultsByPage.clear()
        }
        // A fresh query starts over; otherwise the previous request's settings carry over
        val previousRequest = searchRequest?.takeIf { !isFreshQuery }
        // currentPage is read from the last successful results. For example, on page 3 FORWARD
        // asks for 4 and BACK for 2. With no results yet it counts from 1.
        val pageIndex = when (navigation) {
            PageNavigation.FIRST_PAGE, PageNavigation.FRESH_QUERY -> 1
            PageNavigation.BACK -> currentPage() - 1
            PageNavigation.FORWARD -> currentPage() + 1
        }
        // The order of precedence differs by field. For type and filters the previous request wins
        // over the argument; for query and sort the argument wins. Example: on page 2 of a "title"
        // search sorted by "date", FORWARD with no arguments gives type "title", the same query,
        // page 3 and sort "date". A fresh query with no type gives "smart".
        val searchRequest = SearchRequest(
            previousRequest?.searchType ?: searchType ?: "smart",
            query ?: previousRequest?.query ?: "",
            pageIndex,
            resultSort ?: previousRequest?.sort,
            previousRequest?.filterPreferences ?: filtersPreferences
        )
        // Stored before the cache check, so a page served from the cache also becomes the current
        // request that later moves start from.
        this.searchRequest = searchRequest
        // Serve an already loaded page from the cache
        if (resultsByPage.size() >= 1 && resultsByPage.indexOfKey(pageIndex) >= 0) {
            // The cancel stops a search still running for another page from overwriting the cached
            // page once it finishes.
            searchJob?.cancel()
            showResults(resultsByPage.get(pageIndex))
        } else {
            trackSearchRender(SettingsDestination.START)
            search(searchRequest)
        }
    }

    fun search(searchRequest: SearchRequest) {
        // Set synchronously before the coroutine starts, so isLoading turns true even if the
        // launch is skipped.
        searchStateLiveData.value = ResultState.Loading

        searchJob?.cancel()
        searchJob = viewModelScope?.launch {
            // Only Success and Error are handled. Any other outcome leaves the state as Loading.
            when (val response = bibManager.search(searchRequest)) {
                is Outcome.Success -> {
                    // A suggestion is built only when both the query and the count are present.
                    // Example: a count of 10 is then dropped by the filter below, while 11 is
                    // kept.
                    val suggestion = response.value.catalogSearchData
                        .let {
                            val q = it.didYouMeanQuerySuggestion
                            val c = it.didYouMeanResultCount
                            if (q != null && c != null) {
                                SearchSuggestion(query = q, resultCount = c)
                            } else {
                                null
                            }

                        }
                    // Only offer the suggestion when it has more than 10 results and auto-correct is on
                    didYouMean = suggestion?.takeIf { it.resultCount > 10 && autoCorrectEnabled }
                    // showResults decides whether the mapped results become Success or the empty
                    // state, and caches them by page.
                    val bibs = searchResultsFactory.mapToSearchResults(response.value)
                    showResults(bibs)
                }

                is Outcome.Error -> {
                    // Cleared so that a suggestion from an earlier search cannot show up on the
                    // error or in onActionButtonClick.
                    didYouMean = null
                    val e = response
                    // The refresh text is left out while the backend reports maintenance, so that
                    // error has no button. Otherwise the button ends in onActionButtonClick, which
                    // reruns searchRequest.
                    searchStateLiveData.value =
                        ResultState.ErrorState(
                            message = e.value.localize(localizationProvider),
                            imgResId = R.drawable.ic_error_alert,
                            btnTxt = if (!e.value.isUnderMaintenance()) getStringOrPlaceholder(
                                ErrorStringKey.REFRESH_BUTTON.key
                            ) else null
                        )

                }
                else -> Unit
            }
        }

    }

    /**
     * Null results change nothing. An empty bibs list leads to the no-results state. Null or
     * non-empty bibs lead to Success, and then to caching and labels when pagination is present.
     */
    fun showResults(results: SearchResults?) {
        results?.also {
            val bibs = results.bibs

            // Only an empty list counts as no results. Null bibs fall through to the success
            // branch.
            if (bibs != null && bibs.isEmpty()) {
                val fmtCount: (Int) -> String = { count ->
                    QuantityStrings.formatCount(count, savedLocaleProvider)
                }

                val message = d_2.K(
                    localizationProvider,
                    SearchStringKey.SEARCH_NO_RESULT.key, hashMapOf("query" to results.query)
                )
                // With a suggestion, the screen shows the suggestion text as title, the no-result
                // text as message and a button naming the suggestion's formatted count; its
                // dismissTarget is LINK. Without one, only the no-result text shows, as the title.
                val action = didYouMean?.let { suggestion ->
                    val primaryMessage = d_2.K(
                        localizationProvider,
                        SearchStringKey.SEARCH_NO_RESULT_SUGGESTION_MESSAGE.key, hashMapOf("suggestion" to suggestion.query)
                    )
                    val buttonText = d_2.K(
                        localizationProvider,
                        SearchStringKey.SEARCH_NO_RESULT_SUGGESTION_ACTION.key, hashMapOf(
                            "count" to fmtCount(suggestion.resultCount)
                        )
                    )
                    ResultState.ErrorState(
                        message = message,
                        imgResId = R.drawable.ic_search,
                        title = primaryMessage,
                        btnTxt = buttonText,
                        dismissTarget = SearchTarget.LINK
                    )
                } ?: run {
                    ResultState.ErrorState(
                        message = null,
                        imgResId = R.drawable.ic_search,
                        title = message
                    )
                }
                // The empty state is published as an ErrorState, so resultsLive keeps the previous
                // successful page.
                searchStateLiveData.value = action

            } else {
                // Published before the caching below. The init source copies it into resultsLive
                // at once, so currentPage already returns the new page.
                searchStateLiveData.value = ResultState.Success(results)

                (results.pagination)?.let { pagination ->
                    // cache this page
                    resultsByPage.append(pagination.page, results)

                    // range of results on this page
                    val (firstIdx, lastIdx) = pagination.pageRange

                    // derive & emit the results count label
                    val fmtCount: (Int) -> String = { count ->
                        QuantityStrings.formatCount(count, savedLocaleProvider)
                    }

                    // The first and last indexes on the page and the total count are each
                    // formatted with QuantityStrings.formatCount using savedLocaleProvider before
                    // being passed as the "first", "last" and "count" arguments.
                    val data = d_2.K(
                        localizationProvider,
                        SearchStringKey.SEARCH_RESULTS_COUNT_LABEL.key, hashMapOf(
                            "first" to fmtCount(firstIdx),
                            "last" to fmtCount(lastIdx),
                            "count" to fmtCount(pagination.count)
                        )
                    )
                    // Results without pagination skip this block, so they are not cached and the
                    // count text and paging controls keep their earlier values.
                    currentTabDataLiveData.value = data

                    // derive & emit the paging controls
                    val paging = PaginationControls.PaginationControlsFactory.create(
                        pagination,
                        this@SearchViewModel,
                        savedLocaleProvider
                    )
                    // The controls are built with this view model as their string source, so their
                    // labels follow the same provider.
                    navigateToBack.value = paging
                }
            }

        }

    }

    /**
     * Example: results whose pagination says page 3 give 3. Having no results yet, or results
     * without pagination, gives 1.
     */
    fun currentPage(): Int {
        return (resultsLive.value)?.let { results ->
            (results.pagination)?.let { pagination ->
                pagination.page
            } ?: 1
        } ?: 1

    }

    fun getFilterLabel() = filterLabel

    fun getSearchHint() = searchHint

    /**
     * This override and the ones after it up to getLanguageCode only forward to
     * localizationProvider.
     */
    override fun getQuantityString(hashMap: HashMap<CountCategory, String>, count: Int): String {
        return localizationProvider.getQuantityString(hashMap, count)
    }

    override fun getString(key: String): String {
        return localizationProvider.getString(key)
    }

    override fun getStringOrPlaceholder(key: String): String {
        return localizationProvider.getStringOrPlaceholder(key)
    }

    override fun getCountryCode(): String {
        return localizationProvider.getCountryCode()
    }

    override fun getStringOrFallback(key: String, fallbackValue: String): String {
        return localizationProvider.getStringOrFallback(key, fallbackValue)
    }

    override fun getLocaleTag(): String {
        return localizationProvider.getLocaleTag()
    }

    override fun getFractionString(
        hashMap: HashMap<FractionCategory, String>,
        value: Float
    ): String {
        return localizationProvider.getFractionString(hashMap, value)
    }

    override fun getLanguageCode(): String {
        return localizationProvider.getLanguageCode()
    }

    /**
     * Unlike the Translator methods, this label comes from sharedPreferenceStorage.
     */
    override fun dismissLabel(dismissAction: DismissAction): String {
        return sharedPreferenceStorage.dismissLabel(dismissAction)
    }

    /** The repository the saved-search jobs call, and the search they save. */
    val catalogRepository: BibManager get() = bibManager

    /**
     * Another name for searchRequest. Writing it changes what page moves, saveSearch and the
     * action button reuse.
     */
    var currentRequest: SearchRequest?
        get() = searchRequest
        set(value) {
            searchRequest = value
        }

    val stringProvider: Translator get() = localizationProvider
    val numberFormatter: LocaleProvider get() = savedLocaleProvider

    /**
     * translate and localize both give the same result as getStringOrPlaceholder.
     */
    fun translate(key: String): String = getStringOrPlaceholder(key)

    fun localize(key: String): String = getStringOrPlaceholder(key)

    // Results of saving, renaming and removing a saved search (CreateSavedSearchCoroutine …).
    private val createResultLiveData = MutableLiveData<Event<Pair<Long?, String?>?>>()
    /**
     * Written only through the setLive… setters below, which the saved-search jobs call with this
     * view model.
     */
    val createResult: LiveData<Event<Pair<Long?, String?>?>> = createResultLiveData
    private val createConflictLiveData = MutableLiveData<Event<Pair<Long?, SavedSearchRequest?>?>>()
    val createConflict: LiveData<Event<Pair<Long?, SavedSearchRequest?>?>> = createConflictLiveData
    private val deleteResultLiveData = MutableLiveData<Event<Boolean?>>()
    val deleteResult: LiveData<Event<Boolean?>> = deleteResultLiveData
    private val deleteErrorLiveData = MutableLiveData<Event<String>>()
    val deleteError: LiveData<Event<String>> = deleteErrorLiveData

    /**
     * MutableLiveData.value must be set on the main thread, so callers of these setters must run
     * there.
     */
    fun setLiveCreateResult(event: Event<Pair<Long?, String?>?>) {
        createResultLiveData.value = event
    }

    fun setLiveCreateConflictResult(event: Event<Pair<Long?, SavedSearchRequest?>?>) {
        createConflictLiveData.value = event
    }

    fun setLiveDeleteResult(event: Event<Boolean?>) {
        deleteResultLiveData.value = event
    }

    fun setLiveDeleteError(event: Event<String>) {
        deleteErrorLiveData.value = event
    }

    /** Saves the current search under name (the query when none is given). */
    fun saveSearch(name: String = currentRequest?.query.orEmpty()) {
        // The default name is worked out at call time. With no current request it is an empty
        // string.
        viewModelScope?.launch { CreateSavedSearchCoroutine(this@SearchViewModel, name).invoke() }
    }

    fun editSavedSearch(searchId: Long, request: SavedSearchRequest) {
        viewModelScope?.launch { EditSavedSearchCoroutine(this@SearchViewModel, searchId, request).invoke() }
    }

    fun deleteSavedSearch(searchId: Long) {
        viewModelScope?.launch { DeleteSavedSearchCoroutine(this@SearchViewModel, searchId).invoke() }
    }

    /**
     * Suspends, so it must be called from a coroutine. It hands this view model to the shared
     * loader.
     */
    suspend fun loadSavedSearches() = app.search.loadSavedSearches(this)


    // The search screen's state and events (SearchFragment).
    val _fromBibPage = MutableLiveData<Boolean>(false)
    var loadState: SearchTarget = SearchTarget.NONE
    var isInitialLoad: Boolean = true
    /**
     * These three flags are read once at construction and never changed here, so a later change in
     * the feature provider is not seen.
     */
    val isSearchCategoriesEnabled: StateFlow<Boolean> = MutableStateFlow(featureFlagProvider.isEnabled(LibraryFeature.SEARCH_AND_BROWSE))
    val isSavedSearchEnabled: StateFlow<Boolean> = MutableStateFlow(featureFlagProvider.isEnabled(LibraryFeature.SAVED_SEARCH))
    val showSearchTypeSwitch: StateFlow<Boolean> = MutableStateFlow(featureFlagProvider.isEnabled(LibraryFeature.EVENTS_SEARCH))
    /**
     * Read once at construction. It is null when the library information or its branding is null.
     */
    val branding: LiveData<Branding?> = MutableLiveData(resultsSource.getLibraryInformation()?.branding)
    val toolbarNavigation = MutableLiveData<NavigationButton>()
    val searchQuery = MutableLiveData<String>()
    val searchState = MutableLiveData<SearchInputState>()
    val searchInput: MutableLiveData<SearchInputState> get() = searchState
    val tracer: CoroutineLauncher get() = analyticsTracker
    /**
     * Null bibs become an empty list, so observers never get null.
     */
    val searchResults: LiveData<List<SearchBibData>> = LiveDataTransforms.map(resultsLive) { it.bibs.orEmpty() }
    /**
     * searchSuggestions, displayedSuggestions and suggestionsLive are all the same suggestions
     * object, so a write through any of them reaches every observer.
     */
    val searchSuggestions: MutableLiveData<List<Suggestion>> = suggestions
    val displayedSuggestions: LiveData<List<Suggestion>> = suggestions
    val showSuggestions = LiveDataTransforms.map(suggestions) { it.isNotEmpty() }
    val showSavedSearches = LiveDataTransforms.map(savedSearches) { it.isNotEmpty() }
    val showPagination = LiveDataTransforms.map(navigateToLiveDataBack) { it.hasControls }
    val showCategories = MutableLiveData<Boolean>()
    val searchTypeChanged: LiveData<SearchType> = currentTab
    val queryHint: LiveData<String> = searchBarHint
    // The search bar's bound texts: the type button's label and description, and the placeholder.
    val searchTypeText = LiveDataTransforms.map(currentTab) { SearchTypeDescriber(this, 0).apply(it) as String }
    /**
     * Each emission makes a new function object and casts its result to String. A non-String
     * result would throw ClassCastException.
     */
    val searchTypeDescription = LiveDataTransforms.map(currentTab) { SearchAccessibilityFunction(this, 0).apply(it) as String }
    val searchPlaceholder = LiveDataTransforms.map(currentTab) { SearchPlaceholderDescriber(this, 0).apply(it) as String }
    /** The results count as read out: the page first (SearchAccessibilityFunction kind 1). */
    val countDescription = LiveDataTransforms.map(countText) { SearchAccessibilityFunction(this, 1).apply(it) as String }
    /**
     * Looked up once at construction, unlike the lazy labels above.
     */
    val clearSearchDescription: LiveData<String> =
        MutableLiveData(getStringOrPlaceholder(SearchStringKey.SEARCH_CLEAR_BUTTON_ACCESSIBILITY_LABEL.key))

    /** The id of a search just saved; a failed save shows its message. */
    val saveSearchEvent = MediatorLiveData<Event<Long>>().apply {
        // peekContent reads without consuming, so other observers of createResult still receive
        // the event. A null payload is ignored, and an id takes priority over a message. Example:
        // (42, null) emits Event(42), while (null, message) sends the message to messageEvent.
        addSource(createResult) { event ->
            val (id, message) = event.peekContent() ?: return@addSource
            if (id != null) value = Event(id) else if (message != null) messageEventLiveData.value = Event(message)
        }
    }
    val deleteSavedSearchEvent = MediatorLiveData<Event<Unit>>().apply {
        // Only a true result is turned into an event. False and null are ignored here.
        addSource(deleteResult) { event -> if (event.peekContent() == true) value = Event(Unit) }
    }
    /**
     * Before any save or delete it has no value. After that it follows whichever of the two fired
     * last.
     */
    val isSavedSearch: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(saveSearchEvent) { value = true }
        addSource(deleteSavedSearchEvent) { value = false }
    }
    val navigationEvent = MutableLiveData<Event<NavDirections>>()
    /** The message a removed saved search shows. */
    val livePageLabel: LiveData<String> =
        MutableLiveData(getStringOrPlaceholder(SearchStringKey.REMOVE_SAVED_SEARCH_SUCCESS_MESSAGE.key))
    val hideKeyboardEvent = MutableLiveData<Event<Unit>>()
    val clearSearchEvent = MutableLiveData<Event<Unit>>()

    fun searchIconDescription(): String = getStringOrPlaceholder(SearchStringKey.SEARCH_LABEL.key)

    fun localizedString(key: String): String = getStringOrPlaceholder(key)

    /** A submitted query: the keyboard goes, and page 1 of the new search loads. */
    fun performSearch(query: String, searchType: String?, filterPreferences: SearchFilterPreferences?, sort: String?) {
        // The keyboard event is sent before the load starts, so it arrives even when a cached page
        // answers at once.
        hideKeyboardEvent.value = Event(Unit)
        searchNewQuery(query, searchType, filterPreferences, sort)
    }

    /** Runs a request the screen was opened with, from its own page. */
    fun searchWithRequest(request: SearchRequest) {
        // The cache is emptied so that pages from an earlier query are not served. The request
        // keeps its own page, and no START render is tracked.
        resultsByPage.clear()
        searchRequest = request
        search(request)
    }

    /** The search's load state (SearchResultsObserver): loading, results or an error. */
    val resultState: LiveData<ResultState<SearchResults>> get() = searchStateLiveData

    /** Typed text asks for suggestions (SearchQueryListener). */
    fun onQueryChanged(query: String?) {
        // Each call starts its own job, and none of them is cancelled here, so several lookups can
        // run at once.
        viewModelScope?.launch { app.search.searchSuggestionsJob(this@SearchViewModel, query) }
    }

    /** Catalog and events search take turns. */
    fun switchSearchType() {
        // Any value other than SEARCH, including null, switches back to SEARCH.
        currentTabLiveData.value = if (currentTab.value == SearchType.SEARCH) SearchType.EVENTS else SearchType.SEARCH
    }

    /**
     * Serves the button of both the suggestion empty state and the error state. A suggestion
     * starts a fresh query, so the previous type, sort and filters are dropped. For example, a
     * "title" search becomes "smart". Without a suggestion, the last request is rerun on its own
     * page, and nothing happens when there is none.
     */
    override fun onActionButtonClick() {
        val suggestion = didYouMean?.query
        if (suggestion != null) {
            pagedResults.value = suggestion
            loadResults(query = suggestion)
        } else {
            searchRequest?.let { request ->
                trackSearchRender(SettingsDestination.START)
                search(request)
            }
        }
    }


}
