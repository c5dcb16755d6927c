package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.selsanex.core.datamodels.LocationData
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R

/** Directions of the locations tab. */
object LocationNavigation {

    /** A location's detail screen; the location travels as "locationData" (LocationDetailFragment reads it). */
    @JvmStatic
    fun locationDetails(locationData: LocationData, presenter: Presenter): NavDirections = LocationDetails(locationData, presenter)

    data class LocationDetails(val locationData: LocationData, val presenter: Presenter) : NavDirections {
        override val actionId: Int = R.id.to_locationDetail
        override val arguments get() = bundleOf("locationData" to locationData, "presenter" to presenter)
    }
}
