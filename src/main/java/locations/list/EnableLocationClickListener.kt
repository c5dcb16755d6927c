/*
 * On a click, launches locationSettingsIntent through the fragment's locationLauncher when
 * hasLocationPermission is true; otherwise hands requestLocation the fragment's permissionLauncher
 * and settingsLauncher, whose callbacks update locationPermissionGranted.
 */
package locations.list

import android.view.View
import app.permissions.QuantityStrings
import app.ui.util.KeyboardUtils

/** Click listener for enabling location services. */
class EnableLocationClickListener(private val fragment: LocationsListFragment) : (View) -> Unit {
  override fun invoke(v: View) {
    if (KeyboardUtils.hasLocationPermission(fragment.requireContext())) {
      val intent = KeyboardUtils.locationSettingsIntent(fragment.requireActivity())
      fragment.locationLauncher.launch(intent)
    } else QuantityStrings.requestLocation(fragment.requireContext(), fragment.requireActivity(), fragment.permissionLauncher, fragment.settingsLauncher)
  }
}
