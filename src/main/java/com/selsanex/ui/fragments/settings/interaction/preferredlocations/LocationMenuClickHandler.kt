/*
 * Shows a popup menu with remove and edit actions for one preferred location, anchored to the
 * given button. Each tap builds a new LocationMenuState from the fragment's context, the anchor
 * and the view model. The state's menu resource is inflated, both item titles are set from
 * localized strings, and item clicks go to a LocationMenuItemClickListener over that same state.
 * The branch's remove and edit handlers are set on the state only after show(). They are still in
 * place before any item click, since that click is delivered later.
 */
package com.selsanex.ui.fragments.settings.interaction.preferredlocations

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu
import com.selsanex.core.datamodels.BranchData
import com.selsanex.sandiego.R
import com.google.android.play.core.appupdate.d_2
import locationdialog.LocationMenuItemClickListener
import popup.LocationMenuState
import app.strings.LocationKey

class LocationMenuClickHandler(
    private val fragment: PreferredLocationsFragment,
    private val anchorButton: ImageButton,
    private val branch: BranchData
) : (View) -> Unit {

    override fun invoke(v: View) {
        val menuState = LocationMenuState(
            fragment.requireContext(),
            anchorButton,
            fragment.viewModel
        )
        // The context and anchor are read back from the state and cast, so the state must hold a
        // Context and a View.
        val popupMenu = PopupMenu(menuState.context as Context, menuState.anchor as View)
        popupMenu.inflate(menuState.menuRes)
        val menu = popupMenu.menu
        val removeItem = menu.findItem(R.id.action_remove)
        // Throws ClassCastException unless the state's view model is a
        // PreferredLocationsViewModel.
        val viewModel = menuState.viewModel as PreferredLocationsViewModel
        removeItem.title = viewModel.getString(LocationKey.REMOVE_LOCATION.key)
        d_2.c0(removeItem, null)
        val editItem = menu.findItem(R.id.action_edit)
        editItem.title = viewModel.getString(LocationKey.EDIT_LOCATION.key)
        d_2.c0(editItem, null)
        popupMenu.setOnMenuItemClickListener(LocationMenuItemClickListener(menuState))
        popupMenu.show()
        menuState.onRemove = DeleteLocationHandler(fragment, branch)
        menuState.onEdit = EditLocationAction(fragment, branch)
    }
}
