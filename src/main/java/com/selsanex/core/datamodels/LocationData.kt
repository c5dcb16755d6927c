package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

/** A location's street address; the short form is the first line and the city. */
data class LocationAddress(val address: String?, val city: String?, val state: String?, val zip: String?) {
    fun shortLocationAddress(): String = listOfNotNull(address, city).filter { it.isNotBlank() }.joinToString(", ")
}

/**
 * A library location as the screens show it (LocationDataModel.mapToData). The vars are the screen's
 * decorations: preferred mark, distance in metres from the phone, its text, and today's status.
 * Travels in arguments as "locationData" (Parcelable: the fields from the gateway).
 */
data class LocationData(
    val id: String?,
    val name: String?,
    val address: LocationAddress?,
    val phone: String?,
    val latitude: Double?,
    val longitude: Double?,
    val facilityTypes: List<String>? = null
) : Parcelable {
    var isPreferred = false
    var distance: Float? = null
    var distanceText: String? = null
    var formattedTime: CharSequence? = null
    var latestAvailabilityStatus: Pair<BranchStatus, String?>? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id); dest.writeValue(name)
        dest.writeValue(address?.address); dest.writeValue(address?.city); dest.writeValue(address?.state); dest.writeValue(address?.zip)
        dest.writeValue(phone); dest.writeValue(latitude); dest.writeValue(longitude); dest.writeValue(facilityTypes)
    }

    companion object {
        /** A–Z by name, ignoring case; locations without a name last. */
        val alphabeticalComparator: Comparator<LocationData> =
            compareBy(nullsLast(String.CASE_INSENSITIVE_ORDER)) { it.name }

        /** Preferred locations first; the order within each group is kept (sortedWith is stable). */
        val preferredLocationComparator: Comparator<LocationData> = compareByDescending { it.isPreferred }

        /** Nearest first; locations with no known distance last. */
        val distanceComparator: Comparator<LocationData> = compareBy(nullsLast()) { it.distance }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationData> {
            private fun Parcel.str() = readValue(javaClass.classLoader) as String?
            private fun Parcel.num() = readValue(javaClass.classLoader) as Double?
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(p: Parcel) = LocationData(
                p.str(), p.str(), LocationAddress(p.str(), p.str(), p.str(), p.str()), p.str(), p.num(), p.num(),
                p.readValue(javaClass.classLoader) as List<String>?
            )
            override fun newArray(size: Int) = arrayOfNulls<LocationData>(size)
        }
    }
}
