/*
 * Reloads location data through the view model in a fixed order: update the branch list, signal
 * that locations changed, then refresh the preferred locations.
 */
package app.settings.preferredlocations

import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel

import kotlinx.coroutines.CoroutineScope

class GetLocationsContinuation(
    private val viewModel: PreferredLocationsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateBranchList()
        viewModel.notifyLocationsChanged()
        viewModel.refreshPreferredLocations()
    }
}
