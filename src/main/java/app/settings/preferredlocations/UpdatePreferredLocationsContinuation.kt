/*
 * Sends new preferred-location identifiers to the locations API. On success it stores them in the
 * view model; on error it posts a localized message. Either way it then refreshes and ends
 * loading.
 */
package app.settings.preferredlocations

import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel

import app.strings.LocalizableError
import app.data.reset

import kotlinx.coroutines.CoroutineScope

class UpdatePreferredLocationsContinuation(
    private val viewModel: PreferredLocationsViewModel,
    private val locations: List<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.locationsApi.updatePreferredLocations(
            locations
        )

        // SuccessWithNoResponseBody is matched by equality rather than by type, and is handled
        // exactly like a success.
        when(result) {
            is Outcome.Success, Outcome.SuccessWithNoResponseBody -> {
                viewModel.listState.reset()

                viewModel.userPreferences.preferredLocationIdentifiers = locations
                viewModel.currentLocations = locations
            }
            is Outcome.Error -> {
                val error = result.value as LocalizableError
                viewModel.errorEvent.postValue(
                    error.localize(viewModel)
                )
            }
        }

        // These run after both branches, so the loading flag is cleared on error too.
        viewModel.notifyLocationsChanged()
        viewModel.refreshPreferredLocations()
        viewModel.isLoading.postValue(false)
    }
}
