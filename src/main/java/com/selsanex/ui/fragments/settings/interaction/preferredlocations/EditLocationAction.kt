/*
 * Stores the branch as the view model's selected branch and then opens the preferred-location
 * dialog in edit mode, so the selection is already set when the dialog is created.
 */
package com.selsanex.ui.fragments.settings.interaction.preferredlocations

import com.selsanex.core.datamodels.BranchData
import com.selsanex.helpers.Presenter
import app.settings.preferredlocations.LocationAction
import app.settings.preferredlocations.PreferredLocationActionFragment as PreferredLocationDialog

class EditLocationAction(
    private val fragment: PreferredLocationsFragment,
    private val branch: BranchData
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.selectedBranch = branch
        // The dialog goes on the child fragment manager with no tag, so it is owned by this
        // fragment rather than the activity.
        PreferredLocationDialog.newInstance(LocationAction.EDIT, Presenter.PREFERRED_LOCATION).show(fragment.childFragmentManager, null)
    }
}
