package v3

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * Asks Android's location service for the phone's position: the last known fix (GPS, else network)
 * at once, else one current fix; [onLocation] gets it on the main thread. Callers check the
 * location permission first.
 */
class LocationRequester(private val context: Context, private val onLocation: (Location) -> Unit) {
    /** The locations view model's locationTrigger: one request. */
    fun start() = requestLocation()

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { manager.isProviderEnabled(it) }
        val last = providers.firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        if (last != null) return onLocation(last)
        val provider = providers.firstOrNull() ?: return
        LocationManagerCompat.getCurrentLocation(manager, provider, null as android.os.CancellationSignal?, ContextCompat.getMainExecutor(context),
            androidx.core.util.Consumer<Location?> { it?.let(onLocation) })
    }
}
