package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui.util.KeyboardUtils

/** Asks for the phone's location for the by-distance list. */
object QuantityStrings {
    /**
     * With the permission granted but the phone's location service off, opens the location settings
     * ([settingsLauncher]); else asks for the permission ([permissionLauncher] answers at once when
     * it is already granted).
     */
    fun requestLocation(context: Context, activity: Activity, permissionLauncher: ActivityResultLauncher<Array<String>>, settingsLauncher: ActivityResultLauncher<Intent>) {
        if (KeyboardUtils.hasLocationPermission(context) && !KeyboardUtils.isLocationEnabled(context)) {
            settingsLauncher.launch(KeyboardUtils.locationSettingsIntent(activity))
        } else {
            permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }
}
