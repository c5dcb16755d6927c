package locations.list

import app.logging.CheckoutUtils
import app.navigation.LocationNavigation
import com.selsanex.core.datamodels.LocationData
import com.selsanex.helpers.Presenter

/** Opens the details of a selected location from the locations list. */
class LocationDataObserver(
  private val owner: LocationsFragment
) : (LocationData) -> Unit {
  override fun invoke(it: LocationData) {
    // Navigation goes through the parent fragment; with no parent, the selection is ignored.
    owner.parentFragment?.let { parent ->
      CheckoutUtils.navigate(parent, LocationNavigation.locationDetails(it, Presenter.LOCATIONS_LIST))
    }
  }
}
