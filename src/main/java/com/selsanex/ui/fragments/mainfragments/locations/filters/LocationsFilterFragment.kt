/*
 * Shows a full-screen filter dialog for the locations list. The dialog's own view model holds the
 * selection being edited and the result count. The activity-scoped LocationsViewModel supplies the
 * starting selection and the filter factory, and receives the selection when the user taps the
 * results button. Every modelData emission redraws the checkboxes. Every tap sends a changed copy
 * of the selection back through updateSelection, which produces the next emission.
 */
package com.selsanex.ui.fragments.mainfragments.locations.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.checkbox.MaterialCheckBox
import com.selsanex.core.datamodels.LocationFilterSelectionInput
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel
import app.strings.FilterStrings
import app.strings.LocationKey
import talroto.BaseHiltFragment

/**
 * The locations filter (locations tab's filter button): open now, preferred only and the facilities a
 * location must have, each choice counting the locations that pass; "view" hands the choice to the
 * locations list, "clear all" clears it.
 */
class LocationsFilterFragment : BaseHiltFragment() {
    /**
     * Scoped to this dialog, so its edits are dropped when the dialog closes without applying.
     */
    private val viewModel: LocationsFilterViewModel by viewModels()
    /**
     * Scoped to the activity and shared with the locations list, so applyFilter reaches the list
     * that stays open under the dialog.
     */
    private val locationsViewModel: LocationsViewModel by activityViewModels()

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_locations_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val openNow = ViewCompat.requireViewById<CheckBox>(view, R.id.openNowCheckBox)
        val preferred = ViewCompat.requireViewById<CheckBox>(view, R.id.preferredCheckBox)
        val facilities = ViewCompat.requireViewById<LinearLayout>(view, R.id.facilityList)
        ViewCompat.requireViewById<Toolbar>(view, R.id.toolbar).apply {
            // The title is read once here; a later change to the title is not shown.
            title = viewModel.title.value
        }
        openNow.text = viewModel.localizedString(LocationKey.FILTER_ITEM_OPEN_NOW.key)
        preferred.text = viewModel.localizedString(LocationKey.PREFERRED_LOCATIONS.key)
        ViewCompat.requireViewById<TextView>(view, R.id.headerText).text = viewModel.localizedString(LocationKey.FILTER_CATEGORY_FACILITIES.key)
        ViewCompat.requireViewById<Button>(view, R.id.clearAllButton).apply {
            text = viewModel.localizedString(FilterStrings.CLEAR_ALL.key)
            setOnClickListener { viewModel.onStart() }
        }
        val viewResults = ViewCompat.requireViewById<Button>(view, R.id.viewResultsButton)
        viewModel.resultsText.observe(viewLifecycleOwner) { viewResults.text = it }
        viewResults.setOnClickListener {
            // With no model loaded yet, a default LocationFilterSelectionInput is applied, and the
            // dialog closes either way.
            locationsViewModel.applyFilter(viewModel.modelData.value?.selectionInput ?: LocationFilterSelectionInput())
            dismiss()
        }

        // Each state shows its selection; a tap changes the selection and counts again.
        viewModel.modelData.observe(viewLifecycleOwner) { model ->
            val input = model?.selectionInput ?: return@observe
            // The listeners come off before the boxes are set; otherwise setting isChecked would
            // call updateSelection, emit a new model and run this observer again in a loop.
            openNow.setOnCheckedChangeListener(null)
            preferred.setOnCheckedChangeListener(null)
            openNow.isChecked = input.openNow
            preferred.isChecked = input.preferredOnly
            // They are attached again only after the state is set, so only a user's tap changes
            // the selection.
            openNow.setOnCheckedChangeListener { _, on -> viewModel.updateSelection { it.copy(openNow = on) } }
            preferred.setOnCheckedChangeListener { _, on -> viewModel.updateSelection { it.copy(preferredOnly = on) } }
            // The facility boxes are rebuilt on each emission, so no box keeps a listener that
            // refers to an older selection.
            facilities.removeAllViews()
            model.selectableLocationsList.forEach { item ->
                facilities.addView(MaterialCheckBox(requireContext()).apply {
                    text = item.name
                    isChecked = item.isSelected
                    // The listener is added after isChecked is set, so building the box does not
                    // fire it.
                    setOnCheckedChangeListener { _, on ->
                        viewModel.updateSelection { it.copy(facilityTypes = if (on) it.facilityTypes + item.name else it.facilityTypes - item.name) }
                    }
                })
            }
        }

        // The list's factory is set before the load, and the load starts from the selection the
        // list currently applies, so the dialog opens on that choice.
        viewModel.filterModelFactory = locationsViewModel.filterFactory
        viewModel.loadFilteredModel(locationsViewModel.filterSelection.value)
    }
}
