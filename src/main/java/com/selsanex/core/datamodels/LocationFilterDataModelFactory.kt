package com.selsanex.core.datamodels

/**
 * The locations filter's choices: facility type ids a location must all have, open now, and only
 * the patron's preferred locations. Nothing chosen lets every location through.
 */
data class LocationFilterSelectionInput(
    val facilityTypes: Set<String> = emptySet(),
    val openNow: Boolean = false,
    val preferredOnly: Boolean = false
) {
    fun clearSelection() = LocationFilterSelectionInput()
}

/** The locations that pass a selection, with the selection that made them. */
class LocationFilterDataModel(val selectionInput: LocationFilterSelectionInput, locations: List<LocationData>) {
    @get:JvmName("filteredLocationList")
    val filteredLocations = locations.filter { location ->
        location.facilityTypes.orEmpty().containsAll(selectionInput.facilityTypes) &&
            (!selectionInput.openNow || location.latestAvailabilityStatus?.first == BranchStatus.OPEN) &&
            (!selectionInput.preferredOnly || location.isPreferred)
    }

    fun getFilteredLocations() = filteredLocations
}

/** Filters the loaded locations; [facilityTypes] are the facility type names the filter screen offers. */
class LocationFilterDataModelFactory(private val locations: List<LocationData>, val facilityTypes: List<String>) {
    fun create(input: LocationFilterSelectionInput = LocationFilterSelectionInput()) = LocationFilterDataModel(input, locations)
}
