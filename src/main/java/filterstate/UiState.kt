package filterstate

import com.selsanex.core.datamodels.LocationFilterDataModel

/** The locations filter screen: nothing yet, the loaded or filtered choices, or an error text. */
sealed class UiState {
    object Initial : UiState()
    data class Loaded(val locationsListState: LocationFilterDataModel) : UiState()
    data class Filtered(val locationsListState: LocationFilterDataModel) : UiState()
    data class Error(val message: String) : UiState()
}
