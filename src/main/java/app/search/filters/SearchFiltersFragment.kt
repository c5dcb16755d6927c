package app.search.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import app.strings.FilterStrings
import app.strings.SearchStringKey
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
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
 * filter groups of the results shown, each with its count. A tap changes the choice; "view results"
 * searches again with the choices, "clear all" drops them (SearchFilterViewModel).
 */
class SearchFiltersFragment : BaseHiltFragment() {
    private val viewModel: SearchFilterViewModel by viewModels()
    /** The search screen's view model: the sheet is shown beside it, on its navigation host. */
    private val searchViewModel: SearchViewModel by viewModels({ requireParentFragment().childFragmentManager.primaryNavigationFragment!! })

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_filters, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val groups = ViewCompat.requireViewById<LinearLayout>(view, R.id.filterGroups)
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
                SearchFilterViewState.Loaded -> showGroups(groups)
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

    /** One header and one check box a choice; the sort takes one choice, the filters any. */
    private fun showGroups(groups: LinearLayout) {
        groups.removeAllViews()
        viewModel.filterDataModel?.visibleGroups.orEmpty().forEach { group ->
            val sort = group.category == SearchFilterCategory.SORT_BY
            groups.addView(MaterialTextView(requireContext()).apply {
                text = viewModel.localizedString(if (sort) SearchStringKey.SEARCH_SORT.key else SearchStringKey.FILTER_HEADER.key)
            })
            group.filters.forEach { filter ->
                groups.addView(MaterialCheckBox(requireContext()).apply {
                    text = if (sort) filter.name else "${filter.name} (${filter.count})"
                    isChecked = filter.isSelected
                    setOnCheckedChangeListener { _, on ->
                        if (sort) {
                            group.filters.forEach { it.isSelected = it === filter }
                            viewModel.sortOverride = filter.id
                            showGroups(groups)
                        } else {
                            filter.isSelected = on
                        }
                    }
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(presenter: Presenter) = SearchFiltersFragment().apply { arguments = bundleOf("presenter" to presenter) }
    }
}
