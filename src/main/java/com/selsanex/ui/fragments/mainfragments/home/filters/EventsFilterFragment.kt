/*
 * Shows a full-screen dialog of event filters grouped by category, where each category header can
 * expand to reveal switch or checkbox rows. Taps reach onAction, which either flips a category's
 * expanded flag and re-emits the filter LiveData, or sets the load state and toggles the filter in
 * a view model coroutine. Every state emission calls updateFilters, which rebuilds the flat item
 * list and records each item's index by key. The item animator uses those indexes to scroll back
 * to the row the last action touched. onCreateView must build the adapter before the binding and
 * observers use it, then requests the initial filters.
 */
package com.selsanex.ui.fragments.mainfragments.home.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.EventsFilterCategory
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2
import com.selsanex.helpers.Presenter
import app.databinding.FragmentFilterBinding
import filterui.EventsFilterAdapter
import filtering.FilterState
import talroto.BaseHiltFragment as RatingDialogFragment
import itemanimation.AnimatorWrapper
import kotlinx.coroutines.launch
import analytics.LoadState
import app.sectionlist.CheckBoxFilter
import app.sectionlist.ExpandableSectionHeader
import app.ui.items.SectionDivider
import app.sectionlist.SwitchFilter
import app.strings.FilterStrings
import viewutils.ItemFilter
import app.ui.util.ViewUtils

/**
 * Registers itself as the adapter's listener, so every header or row tap comes back through
 * onAction.
 */
class EventsFilterFragment : RatingDialogFragment(), EventsFilterAdapter.Listener {

    private val viewModel: EventsFilterViewModel by viewModels()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Holds the latest tap until the item animator consumes it during a Loading state.
     */
    private var pendingAction: EventsFilterAdapter.Action? = null
    private lateinit var eventsFilterAdapter: EventsFilterAdapter
    private lateinit var binding: FragmentFilterBinding

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onAction(action: EventsFilterAdapter.Action) {
        pendingAction = action
        when (action) {
            is EventsFilterAdapter.Action.CategoryToggle -> {
                // The expanded set lives on the view model, so it outlives this fragment's view;
                // toggling adds the category if absent and removes it if present.
                val expandedCategories = viewModel.expandedCategories
                if (expandedCategories.contains(action.category)) {
                    expandedCategories.remove(action.category)
                } else {
                    expandedCategories.add(action.category)
                }
                // Re-emit the current value so observers rebuild the list
                val filtersLiveData = viewModel.filtersLiveData
                filtersLiveData.value = filtersLiveData.value
            }
            is EventsFilterAdapter.Action.ItemSelect -> {
                val model = viewModel
                val id = action.id
                val category = action.category
                // The load state is set on the calling thread before the coroutine starts, so it
                // changes ahead of anything toggleFilter produces.
                model.setLoadState(LoadState.START)
                model.viewModelScope.launch {
                    model.toggleFilter(id, category)
                }
            }
        }
    }

    /**
     * Builds, per group, a header, then its rows only if expanded, then a divider. With two groups
     * where the first is expanded with three filters, the items are header 0, rows 1 to 3, divider
     * 4, header 5, divider 6. A null filter model submits an empty list.
     */
    fun updateFilters(isLoading: Boolean) {
        val adapter = eventsFilterAdapter
        val filterData = viewModel.filterDataModel
        val expandedCategories = viewModel.expandedCategories
        val items = ArrayList<Any>()
        filterData?.groups?.let { groups ->
            for (group in groups) {
                val category = group.category
                val key = category.key
                val strings = adapter.stringsDataSource
                val header = ExpandableSectionHeader.Factory.create(
                        strings,
                        key,
                        strings.getString(category.key),
                        expandedCategories.contains(category),
                        group.selectedFilters
                )
                // The index is taken before the add, so it equals the position the header will
                // occupy in the submitted list.
                adapter.positionsByKey[header.id] = items.size
                items.add(header)
                if (header.isExpanded) {
                    for (filter in group.filters) {
                        // Event options appear as switches labelled by name alone; every other
                        // category uses checkboxes whose label appends the count, such as "Music
                        // (12)".
                        if (group.category == EventsFilterCategory.EVENT_OPTIONS) {
                            val switchFilter = SwitchFilter(
                                    header.id,
                                    filter.id,
                                    filter.name,
                                    if (filter.isPreferred) strings.getString(FilterStrings.PREFERRED.key) else null,
                                    filter.isPreferred,
                                    filter.isSelected,
                                    !isLoading,
                                    null
                            )
                            adapter.positionsByKey[switchFilter.itemId] = items.size
                            items.add(switchFilter)
                            // Skips the checkbox branch so each filter yields exactly one row.
                            continue
                        }
                        val checkBoxFilter = CheckBoxFilter(
                                header.id,
                                filter.id,
                                filter.name + " (" + filter.count + ")",
                                if (filter.isPreferred) strings.getString(FilterStrings.PREFERRED.key) else null,
                                filter.isPreferred,
                                filter.isSelected,
                                !isLoading,
                                checkedTint = null,
                                uncheckedTint = null
                        )
                        adapter.positionsByKey[checkBoxFilter.itemId] = items.size
                        items.add(checkBoxFilter)
                    }
                }
                // A divider follows every group, collapsed ones included.
                items.add(SectionDivider)
            }
        }
        adapter.submitList(items)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The button title and colour are read once from the view model's current LiveData values;
        // the default colour is null when no context is attached.
        eventsFilterAdapter = EventsFilterAdapter(
                translator = viewModel,
                doneButtonTitle = viewModel.title.value,
                doneButtonTextColor = viewModel.highlightColor.value,
                doneButtonTextColorStateListDefault =
                context?.let { ContextCompat.getColor(it, R.color.colorGenericDarkGrey) },
                listener = this
        )

        binding = FragmentFilterBinding.inflate(inflater, container, false).apply {
            // Binding expressions observe LiveData only while the view's lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EventsFilterFragment.viewModel
            with(recyclerView) {
                adapter = eventsFilterAdapter

                // The lambda answers false while the state is Loading, which is how touches on
                // rows are gated during a pending toggle.
                addOnItemTouchListener(
                        ItemFilter {
                            this@EventsFilterFragment.viewModel.state.value !is FilterState.Loading
                        }
                )

                // When this callback runs during Loading, the pending action is mapped to its
                // index key: the filter id for a row, the category key for a header. The list then
                // scrolls to that index if one was recorded.
                itemAnimator = AnimatorWrapper {
                    if (this@EventsFilterFragment.viewModel.state.value is FilterState.Loading) {
                        this@EventsFilterFragment.pendingAction?.let { action ->
                            val positionKey = when (action) {
                                is EventsFilterAdapter.Action.ItemSelect -> action.id
                                is EventsFilterAdapter.Action.CategoryToggle -> {
                                    action.category.key
                                }
                            }
                            this@EventsFilterFragment.eventsFilterAdapter.positionsByKey.get(key = positionKey)
                                ?.let { index ->
                                    ViewUtils.scrollToPosition(index, this@EventsFilterFragment.binding.recyclerView)
                                }
                        }
                        // Clearing here means one action causes at most one scroll; outside
                        // Loading the action stays pending.
                        this@EventsFilterFragment.pendingAction = null
                    }
                }
            }
        }

        // State
        this.viewModel.state.observe(viewLifecycleOwner, Observer {
            // Each state change rebuilds the whole list, passing whether controls should be
            // enabled.
            // Done (or apply) closes the sheet; the home reloads its events with the choice.
            if (it is FilterState.Dismissed) d_2.d0(d_2.l("refresh" to true), this, Presenter.EVENTS_FILTER.name).also { dismiss() }
            val loading = it is FilterState.Loading
            updateFilters(loading)
        })

        // The dashboard value may still be null if the home screen has not loaded it yet.
        this.viewModel.loadFilters(
                homeViewModel.dashboardDataLiveData.value,
                homeViewModel.sharedPreferenceStorage.preferredEventFilters
        )

        d_2.D(this)

        return this@EventsFilterFragment.binding.root
    }

}
