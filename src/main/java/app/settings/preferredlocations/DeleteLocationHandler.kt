/*
 * Ties one branch to a dialog callback: when the dialog invokes it, the branch goes to the
 * fragment view model's applyBranchAction with DELETE, and the dialog passed in is not used.
 */
package app.settings.preferredlocations

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost
import com.selsanex.core.datamodels.BranchData
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment

class DeleteLocationHandler(
    private val fragment: PreferredLocationsFragment,
    private val branch: BranchData
) : (DialogFragmentHost) -> Unit {
    override fun invoke(it: DialogFragmentHost): Unit =
        fragment.viewModel.applyBranchAction(LocationAction.DELETE, branch)
}
