package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Answer of LibraryService.getLocations: the ids in the library's order, and the locations and
 * facility types by id.
 */
data class LocationDataModel(val locations: LocationResults?, @SerializedName("entities") private val entityData: LocationEntities?) {
    data class LocationResults(val results: List<String>?)

    data class LocationEntities(val locations: Map<String, LocationEntity>?, @SerializedName("facilityTypes") private val types: Map<String, String>?) {
        fun getFacilityTypes() = types
    }

    data class LocationEntity(
        val id: String?, val name: String?, val address: String?, val city: String?, val state: String?,
        val zip: String?, val phone: String?, val latitude: Double?, val longitude: Double?, val facilityTypes: List<String>?
    )

    fun getEntities() = entityData ?: LocationEntities(null, null)

    /** The locations in result order; ids without an entity are skipped. */
    fun mapToData(): List<LocationData> = locations?.results.orEmpty().mapNotNull { getEntities().locations?.get(it) }.map {
        LocationData(it.id, it.name, LocationAddress(it.address, it.city, it.state, it.zip), it.phone, it.latitude, it.longitude,
            it.facilityTypes?.map { type -> getEntities().getFacilityTypes()?.get(type) ?: type })
    }
}
