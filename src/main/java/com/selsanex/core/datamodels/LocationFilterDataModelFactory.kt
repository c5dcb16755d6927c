package com.selsanex.core.datamodels

import app.strings.LocationKey

/**
 * The locations filter's choices: facility types (names) a location must all have, open now, and only
 * the patron's preferred locations. Nothing chosen lets every location through.
 */
data class LocationFilterSelectionInput(
    val facilityTypes: Set<String> = emptySet(),
    val openNow: Boolean = false,
    val preferredOnly: Boolean = false
) {
    fun clearSelection() = LocationFilterSelectionInput()
}

/** One choice of the filter screen's facilities: its name, and whether the selection has it. */
data class SelectableFilterItem(val name: String, val isSelected: Boolean)

/**
 * The locations that pass a selection, with the selection that made them, and the facility types
 * offered (names, as the locations' facilityTypes hold them) under their header.
 */
class LocationFilterDataModel(
    val selectionInput: LocationFilterSelectionInput,
    locations: List<LocationData>,
    facilityTypes: List<String> = emptyList()
) {
    val headerData: String = LocationKey.FILTER_CATEGORY_FACILITIES.key
    val selectableLocationsList = facilityTypes.map { SelectableFilterItem(it, it in selectionInput.facilityTypes) }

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
    fun create(input: LocationFilterSelectionInput = LocationFilterSelectionInput()) = LocationFilterDataModel(input, locations, facilityTypes)
}
