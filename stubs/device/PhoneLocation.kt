// Stand-in for the phone's position (not part of the app): Android's location service (Robolectric's)
// switched on, with a GPS fix at a given place (by default in Riverton, nearest the seed's Westside
// branch). The location permission is the user's answer to the app's request (the start's allow / deny).
package stubs.device

import android.location.Location
import android.location.LocationManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object PhoneLocation {
    fun install(latitude: Double = 45.5105, longitude: Double = -122.7300) {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = System.currentTimeMillis()
        })
    }
}
