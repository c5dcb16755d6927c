package locations.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.adapters.LocationsAdapter
import app.callbacks2.CallbackDispatcher
import app.callbacks2.LiveDataObserver
import app.databinding.FragmentLocationBinding
import app.handlers.CaseCallback
import app.permissions.QuantityStrings
import app.ui.util.KeyboardUtils
import app.ui.util.ViewUtils
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel
import kotlinx.android.synthetic.main.fragment_location.*

/** Fragment for displaying a list of locations with additional settings interactions. */
class LocationsListFragment : SettingsDestination() {
  val viewModel: LocationsViewModel by activityViewModels()
  lateinit var listAdapter: LocationsAdapter

  // Activity Result Launchers
  val permissionLauncher = registerForActivityResult(
    b.b_2(),
    CaseCallback(13, this@LocationsListFragment)
  )

  // Launchers are declared as properties because registerForActivityResult must be called before
  // the fragment is created.
  val settingsLauncher = registerForActivityResult(
    b.e_2(),
    CallbackDispatcher(14, this)
  )

  // The enable-location button uses this launcher when permission is already granted.
  val locationLauncher = registerForActivityResult(
    b.d_2(),
    LocationsCallback(this)
  )

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = FragmentLocationBinding.inflate(
      layoutInflater,
      container,
      false
    ).apply {
      lifecycleOwner = viewLifecycleOwner
      // The layout reads state from the same activity-scoped model the observers use.
      viewModel = this@LocationsListFragment.viewModel
      // Unlike LocationsFragment, this screen shows the location-access prompt.
      showLocationAccessPrompt = true
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Observe location access state
    viewModel.hasLocationAccessView.observe(viewLifecycleOwner, LocationStateObserver(this, 0))

    viewModel.currentLocationView.observe(viewLifecycleOwner, LocationEventObserver(this, 0))

    viewModel.refreshingState.observe(viewLifecycleOwner, LiveDataObserver(6, this))

    viewModel.noResultsState.observe(viewLifecycleOwner, LocationStateObserver(this, 1))

    val showLocationsForMap = viewModel.showLocationsForMap.value
    // Initialize the adapter
    listAdapter = LocationsAdapter(LocationDataCallback(this), showLocationsForMap)

    // Set up RecyclerView
    locationRecyclerView.apply {
      ViewUtils.setUpList(this)
      adapter = listAdapter
    }

    // Setup Enable Location Button
    ViewUtils.setOnClick(enableLocationButton, EnableLocationClickListener(this))

    // Handle SwipeRefreshLayout
    swipeRefreshLayout.setOnRefreshListener(LocationsCallback(this))

    // Location access is requested each time the view is created, after the list, button and
    // refresh listener are wired.
    QuantityStrings.requestLocation(
      requireContext(),
      requireActivity(),
      permissionLauncher,
      settingsLauncher
    )
  }

  fun setLocationsVisible(visible: Boolean) {
    // The list and the disabled layout are always set to opposite visibility.
    locationRecyclerView.visibility = ViewUtils.visibilityOf(visible)
    locationDisabledLayout.visibility = ViewUtils.visibilityOf(!visible)
    if (visible) {
      // The location trigger starts only when the list becomes visible.
      viewModel.locationTrigger.value.start()
    }
  }

  fun updateEnabledState(enabled: Boolean) {
    // The list shows only if both the flag and device location are on; for example, enabled=true
    // with location off shows the disabled layout.
    val locationEnabled = enabled && KeyboardUtils.isLocationEnabled(requireContext())
    locationDisabledLayout.visibility = ViewUtils.visibilityOf(!locationEnabled)
    locationRecyclerView.visibility = ViewUtils.visibilityOf(locationEnabled)
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
