/*
 * A function object bound to one fragment and branch. Invoking it reads the fragment's view model
 * and opens one of two dialogs on the fragment's context, or none if the fragment has no context.
 */
package com.selsanex.ui.fragments.settings.interaction.preferredlocations

import com.selsanex.core.datamodels.BranchData
import app.settings.preferredlocations.LocationAction
import app.ui.util.showDialog

// Asks to confirm the removal, or explains that the last preferred location cannot be removed.
class DeleteLocationHandler(
    private val fragment: PreferredLocationsFragment,
    private val branch: BranchData
) : () -> Unit {
    override fun invoke() {
        // With two codes selected, deleting one still leaves one. With exactly one (or none) the
        // else branch runs and nothing is deleted.
        if (fragment.viewModel.selectedCodes.size > 1) {
            fragment.context?.let {
                it.showDialog(
                    fragment.viewModel.addressAction,
                    null,
                    onPositiveButtonClickListener = {
                        fragment.viewModel.applyBranchAction(LocationAction.DELETE, branch)
                    },
                    onNegativeButtonClickListener = {}
                )
            }
        } else {
            fragment.context?.let {
                it.showDialog(
                    fragment.viewModel.removeAddressAction,
                    null
                )
            }
        }
    }
}
