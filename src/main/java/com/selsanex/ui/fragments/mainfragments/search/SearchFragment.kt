/*
 * Runs the catalog search screen: a search bar with suggestions, saved searches, optional category
 * shortcuts, paged result cards and a save-search heart button. The view binding is created in
 * onCreateView and cleared in onDestroyView. onViewCreated wires the listeners and adapters, then
 * either runs the search request passed in the navigation arguments or loads saved searches. It
 * also subscribes the views to the view model's LiveData and one-shot events. User actions go
 * through submitSearch, applyPagination and clearSearch to the view model, and the observers push
 * its results back into the adapters and labels.
 */
package com.selsanex.ui.fragments.mainfragments.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.j
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import availability.BibAvailabilityDialog
import app.search.category.SearchCategoriesAdapter
import com.bc.analytics.R as AnalyticsR
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.KeyboardListener
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.databinding.FragmentSearchBinding
import app.rating.SpacingItemDecoration
import directions.createDirections
import events.Event
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import extensions.navigate
import app.savedsearch.SavedSearchAdapter
import app.search.SavedSearchClickListener
import searchadapters.SearchResultsAdapter
import searchadapters.SearchSuggestionsAdapter
import app.search.SearchFragmentBase as BaseFragment
import app.search.PageNavigation
import app.search.SearchBibListener
import app.search.SearchFragmentArgs
import app.search.SearchInputState
import app.search.SearchClickListener
import app.search.SearchResultsObserver
import app.search.ConfirmEditSavedSearchDialog
import app.search.DeleteSavedSearchResultHandler
import app.search.ErrorMessageHandler
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import app.search.SearchFragmentObserver
import app.search.CategoryClickListener
import app.search.SaveSearchClickListener
import app.search.SavedSearchCreateCallback
import app.search.SearchFocusChangeListener
import app.search.SearchQueryListener
import app.search.SearchKeyListener
import app.search.SearchTarget
import app.strings.BibKey as BibStringKey
import app.strings.SearchStringKey
import app.strings.CommonStringKey
import app.search.OpenFiltersAction
import app.ui.util.ButtonStyler
import toolbar.NavigationButton
import analytics.AnalyticsAction as TraceEvent
import analytics.AnalyticsCategory as TraceFeature
import analytics.AnalyticsSource as TraceSource
import analytics.LoadState as TraceStatus
import tracing.logTrace
import viewutils.applySearchViewStyle
import viewutils.closeKeyboard
import app.ui.util.setDebouncedClickListener
import app.ui.util.toVisibility

/**
 * Also receives title, availability and suggestion picks from the result and suggestion adapters
 * through SearchBibListener.
 */
class SearchFragment : BaseFragment(), SearchBibListener {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through safe calls, so
     * callbacks that arrive after the view is gone do nothing.
     */
    @JvmField var binding: FragmentSearchBinding? = null

    /**
     * Set from the incoming request when opened from saved searches, and reset to null by every
     * updateSaveButton(false, …) call.
     */
    var savedSearchId: Long? = null
    /**
     * Set true by submitSearch and back to false when a title is opened.
     */
    @JvmField var querySubmitted: Boolean = false
    /**
     * Set true after an availability action completes, when a title is opened, when a request
     * arrives in the arguments, and when the search is cleared.
     */
    @JvmField var needsReload: Boolean = false

    lateinit var searchAdapter: SearchResultsAdapter
    lateinit var searchSuggestionsAdapter: SearchSuggestionsAdapter
    lateinit var savedSearchAdapter: SavedSearchAdapter
    private lateinit var searchCategoriesAdapter: SearchCategoriesAdapter

    /**
     * Scoped to this fragment, while sharedViewModel is shared by every fragment of the activity.
     */
    val viewModel: SearchViewModel by viewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()

    private val args: SearchFragmentArgs by navArgs()
    /**
     * Public view of the private args delegate, readable by the listener classes this fragment
     * passes itself to.
     */
    val navArgs: SearchFragmentArgs get() = args

    /**
     * Waits 800 ms before searching; if the view is already destroyed, nothing is posted and no
     * search runs.
     */
    override fun onBibSelected(suggestion: String) {
        binding?.suggestionsLayout?.root?.postDelayed({ submitSearch(suggestion) }, 800L)
    }

    /**
     * The fragment's own layoutInflater is used rather than the inflater argument; lifecycleOwner
     * lets data-bound LiveData follow the view lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentSearchBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SearchFragment.viewModel
            searchIcon.contentDescription = this@SearchFragment.viewModel.searchIconDescription()
        }
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The dialog reads the title and availability from the bundle keys "bibData" and
     * "availabilityData"; a completed action only marks the list for reload.
     */
    override fun onAvailabilitySelected(searchBibData: SearchBibData, bibAvailabilityFormat: BibAvailabilityFormat) {
        BibAvailabilityDialog().apply {
            arguments = Bundle().apply {
                putParcelable("bibData", searchBibData)
                putParcelable("availabilityData", bibAvailabilityFormat)
            }
            onActionCompleted = { needsReload = true }
            preselectedFormat = null
            filterModel = false
            requestKey = null
        }.show(parentFragmentManager, null)
    }

    override fun onResume() {
        super.onResume()
        viewModel._fromBibPage.j(false)
    }

    /**
     * loadState BIB makes the next onViewCreated skip loading saved searches when the user comes
     * back from the title page.
     */
    override fun onBibIdSelected(searchBibId: String) {
        querySubmitted = false
        needsReload = true
        viewModel.navigatedFrom = NavigatedFrom.OTHER
        viewModel.loadState = SearchTarget.BIB
        navigate(
            createDirections(
                BibStringKey.BIB_ABOUT_THIS_TITLE.key,
                NavigationFlow.BIBS,
                Presenter.SEARCH,
                Arguments(
                    mapOf(
                        "bibId" to searchBibId
                    )
                )
            )
        )
    }

    /**
     * Order matters: the save button is reset (clearing savedSearchId) before the saved-search
     * branch below turns it on and stores the id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateSaveButton(false, true)
        styleSearchView()

        binding?.inputSearchLayout?.searchView?.apply {
            // Keep the keyboard from switching to fullscreen mode
            imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
            // Submits search the catalog (or open the events search); typing asks for suggestions.
            this.setOnQueryTextListener(SearchQueryListener(this@SearchFragment))
            // Gaining focus hides the saved-search list before the shared focus handling runs.
            setOnQueryTextFocusChangeListener { field, hasFocus ->
                if (hasFocus) {
                    hideSavedSearches()
                }
                SearchFocusChangeListener(this@SearchFragment).onFocusChange(field, hasFocus)
            }
            findViewById<View>(AnalyticsR.id.search_close_btn)?.setOnClickListener(SearchClickListener(this@SearchFragment, 0))
            // Enter sends ACTION_DOWN then ACTION_UP: the down event goes to SearchKeyListener and
            // the up event only clears focus and is consumed.
            this.findViewById<EditText>(AnalyticsR.id.search_src_text)?.setOnKeyListener { view, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    clearFocus()
                    true
                } else {
                    SearchKeyListener(this).onKey(view, keyCode, event)
                }
            }
            // Covers taps while the field already has focus, which do not fire the focus listener
            // above.
            findViewById<EditText>(AnalyticsR.id.search_src_text)?.setOnClickListener {
                hideSavedSearches()
            }
        }

        // The lateinit adapters exist only from here on; calling hideSuggestions, resetSuggestions
        // or hideSavedSearches earlier would throw.
        searchAdapter = SearchResultsAdapter(this, viewModel)
        searchSuggestionsAdapter = SearchSuggestionsAdapter(this)

        binding?.contentLayout?.searchResultsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter
            val resources = resources
            // Each dimension is cut to whole pixels by toInt(), and button_border_width supplies
            // two of the four decoration values.
            val verticalMargin = resources.getDimension(R.dimen.search_card_view_bottom_margin).toInt()
            val hostView = resources.getDimension(R.dimen.card_elevation).toInt()
            val horizontalMargin = resources.getDimension(R.dimen.button_border_width).toInt()
            val verticalMarginOptions = resources.getDimension(R.dimen.button_border_width).toInt()

            addItemDecoration(
                SpacingItemDecoration(
                    hostView,
                    verticalMarginOptions,
                    horizontalMargin,
                    verticalMargin
                )
            )
        }

        binding?.suggestionsLayout?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchSuggestionsAdapter
        }

        savedSearchAdapter = SavedSearchAdapter(SavedSearchClickListener(this))
        binding?.savedSearchesLayout?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = savedSearchAdapter
        }

        // The scanner returns the scanned text in the bundle under the request key itself; a
        // missing string starts no search.
        setFragmentResultListener(Presenter.BARCODE_SCANNER_SEARCH.name) { requestKey, bundle ->
            bundle.getString(requestKey)?.let { submitSearch(it) }
        }

        binding?.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            // All three page buttons are debounced and go through applyPagination, which empties
            // the list before the next page loads.
            contentLayout.paginationLayout.backToFirstPageButton.setDebouncedClickListener {
                applyPagination(paginationAction = PageNavigation.FIRST_PAGE)
            }

            contentLayout.paginationLayout.backToPreviousPageButton.setDebouncedClickListener {
                applyPagination(paginationAction = PageNavigation.BACK)
            }

            contentLayout.paginationLayout.moveToNextPageButton.setDebouncedClickListener {
                applyPagination(paginationAction = PageNavigation.FORWARD)
            }

            // The scanned text comes back through the fragment result listener registered above.
            inputSearchLayout.leftIconButton.setDebouncedClickListener {
                findNavController().navigate(SearchFragmentDirections.navigateToScanHostFragment())
            }

            // Swaps the inactive placeholder bar for the real SearchView.
            inputSearchLayout.inactiveSearchLayout.setDebouncedClickListener {
                inputSearchLayout.inactiveSearchLayout.visibility = View.GONE
                inputSearchLayout.searchView.visibility = View.VISIBLE
            }

            inputSearchLayout.searchTypeButton.setDebouncedClickListener(SearchClickListener(this@SearchFragment, 1)::onClick)

            // A saved search asks before it is removed; otherwise the search is saved under a name.
            contentLayout.saveSearchButton.setDebouncedClickListener(SaveSearchClickListener(this@SearchFragment))
        }

        // Categories show only when the feature is on and the screen was not opened from HOME or
        // BROWSE_CATEGORIES; they replace the suggestion and saved-search panels.
        if (viewModel.isSearchCategoriesEnabled.value && args.from != NavigatedFrom.HOME && args.from != NavigatedFrom.BROWSE_CATEGORIES) {
            binding?.let { fragmentBinding ->
                closeKeyboard(requireActivity(), fragmentBinding.root)
                fragmentBinding.suggestionsLayout.root.visibility = View.GONE
                fragmentBinding.savedSearchesLayout.root.visibility = View.GONE
                fragmentBinding.searchCategoriesLayout.root.visibility = View.VISIBLE
            }
            // Falls back to "#292929" when no branding is loaded.
            val accentColor = viewModel.branding.value?.primaryBrandColor ?: "#292929"
            searchCategoriesAdapter = SearchCategoriesAdapter(accentColor, CategoryClickListener(this))

            binding?.searchCategoriesLayout?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = searchCategoriesAdapter
            }

            // The list may be null when the view model holds no categories.
            searchCategoriesAdapter.submitList(viewModel.searchCategory?.categories)
        }

        // Weak references keep the observer from holding the activity or search view past their
        // lifetime.
        viewLifecycleOwner.lifecycle.addObserver(
            KeyboardListener(
                WeakReference(requireActivity()),
                WeakReference(binding?.inputSearchLayout?.searchView)
            )
        )

        val request = args.request
        // An incoming request is either a reopened saved search or a search started from another
        // screen.
        if (request != null) {
            needsReload = true
            viewModel.navigatedFrom = args.from
            // A saved search fills the text field, shows the filled heart and reruns with its
            // stored type, filters and sort. savedSearchId is stored after updateSaveButton(true,
            // …), because only the false path clears it.
            if (args.from == NavigatedFrom.SAVED_SEARCHES) {
                binding?.let { fragmentBinding ->
                    fragmentBinding.inputSearchLayout.searchView
                        .findViewById<EditText>(AnalyticsR.id.search_src_text)?.setText(request.query)

                    updateSaveButton(true, true)
                    fragmentBinding.contentLayout.saveSearchButton.icon =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_heart_filled)

                    savedSearchId = request.savedSearchId

                    submitSearch(
                        query = request.query,
                        searchType = request.searchType,
                        filterPreferences = request.filterPreferences,
                        sort = request.sort
                    )
                }
            } else {
                val title = args.title
                viewModel.toolbarNavigation.j(NavigationButton.BACK)
                // The view model outlives the view, so coming back to this screen or rotating it
                // does not run the same request twice.
                if (viewModel.searchRequest == null) {
                    viewModel.searchRequest = request
                    viewModel.isInitialLoad = false
                    // A title passed with the request is shown instead of the raw query.
                    viewModel.searchQuery.j(title ?: request.query)
                    viewModel.searchState.j(SearchInputState.Loading)
                    // Marks the start of the filtered render trace just before the request is
                    // sent.
                    logTrace(
                        viewModel.tracer,
                        TraceFeature.FILTER_SEARCH,
                        TraceEvent.FILTERS_SEARCH_RENDER,
                        TraceStatus.START,
                        TraceSource.NATIVE
                    )
                    viewModel.searchWithRequest(request)
                }

                // Example: from HOME the button is hidden (isVisible false); from any other screen
                // it shows if saved searches are enabled.
                updateSaveButton(false, args.from != NavigatedFrom.HOME)
            }
        }

        // With no request, and not returning from a title, the saved searches are fetched when the
        // feature is on.
        if (args.request == null && viewModel.loadState != SearchTarget.BIB) {
            if (viewModel.isSavedSearchEnabled.value) {
                viewModel.viewModelScope.launch { viewModel.loadSavedSearches() }
            }
        }

        // Two observers share resultsLive: the list observer and the filter button styling below.
        viewModel.resultsLive.observe(viewLifecycleOwner, SearchFragmentObserver(this, 0))
        // The filter button shows the count of filters applied and opens the filter sheet (as SearchUiObserver kind 1).
        viewModel.resultsLive.observe(viewLifecycleOwner) {
            (binding?.contentLayout?.filterButton as? com.google.android.material.button.MaterialButton)?.let { button -> ButtonStyler.styleFilterButton(button, viewModel.searchRequest?.filterPreferences?.fields.orEmpty().count { it.value },
                CommonStringKey.REFINE_SEARCH_TITLE.key, SearchStringKey.SEARCH_FILTER_BUTTON_LABEL.key, viewModel.stringProvider, null, OpenFiltersAction(this)) }
        }
        viewModel.displayedSuggestions.observe(viewLifecycleOwner, SearchResultsObserver(this, 0))
        viewModel.resultState.observe(viewLifecycleOwner, SearchResultsObserver(this, 1))
        viewModel.announceSuggestionsLoaded.observe(viewLifecycleOwner, SearchResultsObserver(this, 2))
        viewModel.savedSearches.observe(viewLifecycleOwner, SearchFragmentObserver(this, 2))
        viewModel.showSuggestions.observe(viewLifecycleOwner) { visible ->
            binding?.suggestionsLayout?.root?.visibility = visible.toVisibility()
        }
        viewModel.showPagination.observe(viewLifecycleOwner) { visible ->
            binding?.contentLayout?.paginationLayout?.root?.visibility = visible.toVisibility()
        }
        viewModel.isSavedSearch.observe(viewLifecycleOwner) { saved ->
            updateSaveButton(saved, true)
        }
        viewModel.searchTypeChanged.observe(viewLifecycleOwner) {
            styleSearchView()
        }
        viewModel.showCategories.observe(viewLifecycleOwner) { visible ->
            binding?.searchCategoriesLayout?.root?.visibility = visible.toVisibility()
        }
        // The placeholder and the query both write setSearchText, so whichever emits last is what
        // the bar shows.
        viewModel.searchTypeText.observe(viewLifecycleOwner) { binding?.inputSearchLayout?.setButtonText(it) }
        viewModel.searchTypeDescription.observe(viewLifecycleOwner) { binding?.inputSearchLayout?.setButtonDescription(it) }
        viewModel.searchPlaceholder.observe(viewLifecycleOwner) { binding?.inputSearchLayout?.setSearchText(it) }
        // The query (or the title it came with) in the search bar, in place of the placeholder.
        viewModel.searchQuery.observe(viewLifecycleOwner) { binding?.inputSearchLayout?.setSearchText(it) }
        viewModel.countText.observe(viewLifecycleOwner) { binding?.contentLayout?.countLabel?.text = it }
        viewModel.countDescription.observe(viewLifecycleOwner) { binding?.contentLayout?.countLabel?.contentDescription = it }
        viewModel.navigateToLiveDataBack.observe(viewLifecycleOwner) { binding?.contentLayout?.paginationLayout?.setPaginationControls(it) }
        viewModel.queryHint.observe(viewLifecycleOwner) { hint ->
            binding?.inputSearchLayout?.searchView?.queryHint = hint
        }

        // Event observers fire once per event; a null result is ignored.
        viewModel.createResult.observe(viewLifecycleOwner, Event.EventObserver { result: Pair<Long?, String?>? ->
            result?.let(SavedSearchCreateCallback(this))
        })
        // Saving a search that is saved already under another name asks to rename that one (409).
        viewModel.createConflict.observe(viewLifecycleOwner, Event.EventObserver { conflict: Pair<Long?, SavedSearchRequest?>? ->
            val (id, request) = conflict ?: return@EventObserver
            // The rename dialog opens only when both the conflicting id and request are present.
            if (id != null && request != null) ConfirmEditSavedSearchDialog(this)(id to request)
        })
        // A removed saved search says so, and updateSaveButton(false, …) clears savedSearchId, so the
        // next tap saves again; a failed removal shows its message.
        viewModel.deleteResult.observe(viewLifecycleOwner, Event.EventObserver { removed: Boolean? ->
            removed?.let(DeleteSavedSearchResultHandler(this))
        })
        viewModel.deleteError.observe(viewLifecycleOwner, Event.EventObserver(ErrorMessageHandler(this)))
        // Navigation requested by the view model runs through the same navigate helper as the
        // title clicks.
        viewModel.navigationEvent.observe(viewLifecycleOwner, Event.EventObserver { directions: NavDirections ->
            navigate(directions)
        })
        viewModel.hideKeyboardEvent.observe(viewLifecycleOwner, Event.EventObserver { _: Unit ->
            hideKeyboard()
        })
        viewModel.clearSearchEvent.observe(viewLifecycleOwner, Event.EventObserver { _: Unit ->
            clearSearch()
        })

        // With the type switch, the bar uses the button, divider and border views; without it,
        // only a bottom-border background is drawn.
        if (viewModel.showSearchTypeSwitch.value) {
            binding?.inputSearchLayout?.apply {
                searchView.background = null
                searchTypeButton.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                searchBarBorder.visibility = View.VISIBLE
            }
        } else {
            binding?.inputSearchLayout?.apply {
                val drawable = requireContext().getDrawable(R.drawable.bottom_border)
                searchView.background = drawable
                searchTypeButton.visibility = View.GONE
                divider.visibility = View.GONE
                searchBarBorder.visibility = View.GONE
            }
        }

        // Reported on every view creation, including returns from other screens.
        sharedViewModel.trackPage(AnalyticsScreenName.SEARCH)
    }

    /**
     * The old page is removed at once; the scroll to top is posted so it runs after the emptied
     * list is laid out, and then the next page is requested.
     */
    fun applyPagination(paginationAction: PageNavigation) {
        searchAdapter.items = emptyList()
        searchAdapter.notifyDataSetChanged()

        binding?.contentLayout?.scrollView?.let { scrollView ->
            scrollView.post { scrollView.scrollTo(0, 0) }
        }

        viewModel.loadResults(navigation = paginationAction)
    }

    /**
     * Empties the shown suggestions before searching; null type, filters and sort are passed on
     * unchanged to performSearch.
     */
    fun submitSearch(
        query: String,
        searchType: String? = null,
        filterPreferences: SearchFilterPreferences? = null,
        sort: String? = null
    ) {
        querySubmitted = true
        viewModel.searchSuggestions.j(emptyList())

        viewModel.performSearch(query, searchType, filterPreferences, sort)
    }

    /**
     * isSavedSearch picks the filled or empty heart and its spoken label; only the false path
     * clears savedSearchId. The button shows only when isVisible and the feature flag are both
     * true, so (true, false) gives a filled heart that stays hidden.
     */
    fun updateSaveButton(isSavedSearch: Boolean, isVisible: Boolean) {
        binding?.contentLayout?.saveSearchButton?.apply {
            if (isSavedSearch) {
                icon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_heart_filled
                )
                contentDescription = viewModel.localizedString(SearchStringKey.DELETE_SAVED_SEARCH.key)
            } else {
                savedSearchId = null
                icon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_heart
                )
                contentDescription = viewModel.localizedString(SearchStringKey.SAVE_THIS_SEARCH.key)
            }

            visibility = (isVisible && viewModel.isSavedSearchEnabled.value).toVisibility()
        }
    }

    /**
     * Reloads saved searches when enabled, blanks the query without submitting it, restyles the
     * bar, drops suggestions and resets the heart.
     */
    fun clearSearch() {
        hideSuggestions()
        if (viewModel.isSavedSearchEnabled.value) {
            viewModel.viewModelScope.launch { viewModel.loadSavedSearches() }
        }

        needsReload = true
        binding?.inputSearchLayout?.searchView?.setQuery("", false)

        styleSearchView()
        resetSuggestions()
        updateSaveButton(false, true)
    }

    /**
     * Clears both the view model's suggestion list and the adapter's copy, so neither can bring
     * old suggestions back.
     */
    fun resetSuggestions() {
        viewModel.searchSuggestions.j(emptyList())

        searchSuggestionsAdapter.items = emptyList()
        searchSuggestionsAdapter.notifyDataSetChanged()
    }

    /**
     * Reapplied on type change and on clear, because the hint and close-button description come
     * from the view model's current values.
     */
    private fun styleSearchView() {
        binding?.inputSearchLayout?.searchView?.let { searchView ->
            searchView.applySearchViewStyle()
            searchView.findViewById<EditText>(AnalyticsR.id.search_src_text)?.let { searchEditText ->
                val context = searchView.context ?: return
                searchEditText.setTextColor(ContextCompat.getColor(context, R.color.colorGenericGraphite))
            }
            searchView.findViewById<View>(AnalyticsR.id.search_close_btn)?.contentDescription =
                viewModel.clearSearchDescription.value
            searchView.queryHint = viewModel.queryHint.value
        }
    }

    /**
     * Empties the adapter before hiding the panel, so it cannot show stale rows when it becomes
     * visible again.
     */
    fun hideSuggestions() {
        searchSuggestionsAdapter.items = emptyList()
        searchSuggestionsAdapter.notifyDataSetChanged()

        binding?.suggestionsLayout?.root?.visibility = View.GONE
    }

    /**
     * Hands the adapter an empty list through buildItems, then hides the panel.
     */
    fun hideSavedSearches() {
        savedSearchAdapter.buildItems(viewModel, emptyList())

        binding?.savedSearchesLayout?.root?.visibility = View.GONE
    }

    /**
     * Besides closing the keyboard, this also hides the category panel, and does neither while the
     * view is destroyed.
     */
    fun hideKeyboard() {
        val activity = requireActivity()
        binding?.root?.let { root ->
            closeKeyboard(activity, root)

            binding?.searchCategoriesLayout?.root?.visibility = View.GONE
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Used as the "view all" click handler and reaches the fragment's navigate helper as an inner
     * class.
     */
    inner class SavedSearchesViewAllListener : View.OnClickListener {
        override fun onClick(v: View) {
            val action = ActionOnlyNavDirections(R.id.to_savedSearchViewAll)
            navigate(action)
        }
    }
}
