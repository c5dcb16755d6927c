/*
 * Navigates from the list fragment's parent to locationDetails for each LocationData it receives,
 * with LOCATIONS_LIST as presenter; when the fragment has no parent, nothing happens.
 */
package locations.list

import app.logging.CheckoutUtils
import app.navigation.LocationNavigation
import com.selsanex.core.datamodels.LocationData
import com.selsanex.helpers.Presenter

/** Callback for handling location data events. */
class LocationDataCallback(private val fragment: LocationsListFragment) : (LocationData) -> Unit {
  override fun invoke(data: LocationData) {
    fragment.parentFragment?.let { parent ->
      CheckoutUtils.navigate(parent, LocationNavigation.locationDetails(data, Presenter.LOCATIONS_LIST))
    }
  }
}
