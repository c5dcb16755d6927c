package app.ui.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.features.Translator
import com.selsanex.core.datamodels.LocationData

/** Whether the app may read the phone's location (fine or coarse). */
fun hasLocationPermission(context: Context) =
    listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

/** Today's open/closed text for each location (LocationStatusFormatter). */
fun List<LocationData>.decorateStatusInfo(context: Context, translator: Translator) =
    LocationStatusFormatter.updateFormattedTimes(this, context, translator)
