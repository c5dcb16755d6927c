package app.search.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.filterchips.FilterCapsule
import app.sectionlist.ExpandableSectionHeader
import app.sectionlist.SectionHeader
import app.strings.FilterStrings
import app.strings.SearchStringKey
import app.ui.items.SectionDivider
import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import com.selsanex.ui.fragments.mainfragments.search.filters.SearchFilterViewModel
import talroto.BaseHiltFragment
import viewstates.SearchFilterViewState

/**
 * The search filter sheet (OpenFiltersAction, on the search screen's manager): the sort choices and
 * filter groups of the results shown, each with its count, in a SearchFilterListModel list. A tap
 * changes the choice; "view results" searches again with the choices, "clear all" drops them
 * (SearchFilterViewModel).
 */
class SearchFiltersFragment : BaseHiltFragment() {
    private val viewModel: SearchFilterViewModel by viewModels()
    /** The search screen's view model: the sheet is shown beside it, on its navigation host. */
    private val searchViewModel: SearchViewModel by viewModels({ requireParentFragment().childFragmentManager.primaryNavigationFragment!! })
    private lateinit var listModel: SearchFilterListModel

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_filters, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header counts in the search screen's colour (its browse categories' default without a brand).
        val color = searchViewModel.branding.value?.primaryBrandColor ?: "#292929"
        listModel = SearchFilterListModel(viewModel, viewModel.filterRepository, color, null, null, ::select)
        ViewCompat.requireViewById<RecyclerView>(view, R.id.filterList).adapter = listModel
        ViewCompat.requireViewById<Toolbar>(view, R.id.toolbar).title = viewModel.title.value
        ViewCompat.requireViewById<Button>(view, R.id.clearAllButton).apply {
            text = viewModel.localizedString(FilterStrings.CLEAR_ALL.key)
            setOnClickListener { viewModel.onClearClicked() }
        }
        val viewResults = ViewCompat.requireViewById<Button>(view, R.id.viewResultsButton)
        viewModel.resultsLabel.observe(viewLifecycleOwner) { viewResults.text = it }
        viewModel.applyButtonEnabled.observe(viewLifecycleOwner) { viewResults.isEnabled = it }
        viewResults.setOnClickListener { viewModel.onApplyClicked() }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                SearchFilterViewState.Loaded -> showRows()
                SearchFilterViewState.Loading -> showRows(disabled = true)
                is SearchFilterViewState.Close -> {
                    val model = viewModel.filterDataModel
                    state.results?.let { results ->
                        searchViewModel.searchNewQuery(results.query, results.searchType,
                            model?.let { SearchFilterPreferences.from(it) }, viewModel.sortOverride ?: results.sort)
                    }
                    dismiss()
                }
                else -> Unit
            }
        }
        if (savedInstanceState == null) viewModel.applySearchResults(searchViewModel.resultsLive.value)
    }

    /**
     * The rows of the listed groups, a divider between two: the sort under its header, each filter
     * group under a header that opens or closes it; a closed group shows its chosen filters as
     * capsules. While the view model loads, the check boxes show disabled.
     */
    private fun showRows(disabled: Boolean = false) {
        val rows = mutableListOf<Any>()
        viewModel.filterDataModel?.visibleGroups.orEmpty().forEach { group ->
            val key = group.category.key
            if (rows.isNotEmpty()) rows.add(SectionDivider)
            if (group.category == SearchFilterCategory.SORT_BY) {
                rows.add(SectionHeader(key, viewModel.localizedString(SearchStringKey.SEARCH_SORT.key), 0))
                rows.addAll(listModel.buildFilterItems(group, disabled))
            } else {
                val open = listModel.sections[key] != false
                val chosen = group.filters.filter { it.isSelected }
                rows.add(ExpandableSectionHeader.Factory.create(viewModel, key, viewModel.localizedString(SearchStringKey.FILTER_HEADER.key), open, chosen.size))
                if (open) rows.addAll(listModel.buildFilterItems(group, disabled))
                else chosen.mapTo(rows) { FilterCapsule(key, it.id, it.name) }
            }
        }
        listModel.submitList(rows)
    }

    /** A header opens or closes its group; the sort takes one choice, a filter is chosen or dropped. */
    private fun select(item: SearchFilterListModel.ListRow) {
        when (item) {
            is SearchFilterListModel.ListRow.Header ->
                listModel.sections[item.category.key] = listModel.sections[item.category.key] == false
            is SearchFilterListModel.ListRow.Filter -> {
                val group = viewModel.filterDataModel?.visibleGroups?.firstOrNull { it.category == item.category } ?: return
                val filter = group.filters.firstOrNull { it.id == item.id } ?: return
                if (item.category == SearchFilterCategory.SORT_BY) {
                    group.filters.forEach { it.isSelected = it === filter }
                    viewModel.sortOverride = filter.id
                } else {
                    filter.isSelected = !filter.isSelected
                }
            }
        }
        showRows()
    }

    companion object {
        @JvmStatic
        fun newInstance(presenter: Presenter) = SearchFiltersFragment().apply { arguments = bundleOf("presenter" to presenter) }
    }
}
