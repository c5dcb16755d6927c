/*
 * Shows the shared locations list sorted by distance from the phone, or a disabled layout with an
 * enable button when access or the location service is missing. Three activity-result launchers
 * write locationPermissionGranted in the view model. hasLocationAccessView sets which layout is
 * visible and, when true, starts locationTrigger. Positions from currentLocationView and newly
 * loaded lists both end in showByDistance.
 */
package locations.list

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts as b
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.LocationsAdapter
import app.databinding.FragmentLocationBinding
import app.logging.CheckoutUtils
import app.permissions.QuantityStrings
import app.ui.util.KeyboardUtils
import app.ui.util.ViewUtils
import com.selsanex.core.datamodels.LocationData
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel
import shelves.ShelvesBaseFragment as SettingsDestination

/** Fragment for displaying a list of locations with additional settings interactions. */
class LocationsListFragment : SettingsDestination() {
  /**
   * Shared with the activity, so LocationsFragment and this fragment in the same activity see one
   * list, refresh state and access state.
   */
  val viewModel: LocationsViewModel by activityViewModels()
  lateinit var listAdapter: LocationsAdapter
  private val locationRecyclerView get() = ViewCompat.requireViewById<RecyclerView>(requireView(), R.id.locationRecyclerView)
  private val swipeRefreshLayout get() = ViewCompat.requireViewById<SwipeRefreshLayout>(requireView(), R.id.swipeRefreshLayout)
  private val locationDisabledLayout get() = ViewCompat.requireViewById<View>(requireView(), R.id.locationDisabledLayout)
  private val enableLocationButton get() = ViewCompat.requireViewById<Button>(requireView(), R.id.enableLocationButton)

  // Activity Result Launchers
  val permissionLauncher = registerForActivityResult(
    b.RequestMultiplePermissions()
  ) { viewModel.locationPermissionGranted.value = it.containsValue(true) }

  /**
   * Like permissionLauncher, where one granted permission of the set is enough, these callbacks
   * update locationPermissionGranted; returning from a started activity carries no permission
   * data, so permission is checked again. All three are registered while the fragment is
   * constructed, before it is created, as registerForActivityResult requires.
   */
  val settingsLauncher = registerForActivityResult(
    b.StartActivityForResult()
  ) { viewModel.locationPermissionGranted.value = KeyboardUtils.hasLocationPermission(requireContext()) }

  /**
   * Receives the return from the settings screen opened by EnableLocationClickListener.
   */
  val locationLauncher = registerForActivityResult(
    b.StartActivityForResult()
  ) { viewModel.locationPermissionGranted.value = KeyboardUtils.hasLocationPermission(requireContext()) }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = FragmentLocationBinding.inflate(
      layoutInflater,
      container,
      false
    ).apply {
      lifecycleOwner = viewLifecycleOwner
      viewModel = this@LocationsListFragment.viewModel
      showLocationAccessPrompt = true
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * The observers here are registered before listAdapter is assigned below; this works because
   * LiveData delivers to viewLifecycleOwner observers only once the view is started, after
   * onViewCreated returns.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Observe location access state
    // With access the list shows (and the phone's position is asked), unless the location service is off.
    viewModel.hasLocationAccessView.observe(viewLifecycleOwner) { setLocationsVisible(it); updateEnabledState(it) }

    // Measures the loaded locations from the phone's position; nearest first.
    fun showByDistance(position: Location) {
      // With no list loaded yet a position does nothing; the locationList observer repeats the
      // pass once data arrives.
      viewModel.locationList.value?.let {
        CheckoutUtils.applyDistances(it, position, viewModel.getLocale(), viewModel)
        // sortedWith returns a new list, so the order held in locationList is left as loaded.
        listAdapter.submitList(it.sortedWith(LocationData.distanceComparator))
      }
    }

    // Each position of the phone measures the loaded locations anew.
    viewModel.currentLocationView.observe(viewLifecycleOwner) { showByDistance(it) }

    // Newly loaded locations are measured against the last known position of the phone.
    viewModel.locationList.observe(viewLifecycleOwner) { viewModel.currentLocationView.value?.let { showByDistance(it) } }

    viewModel.refreshingState.observe(viewLifecycleOwner, swipeRefreshLayout::setRefreshing)

    // True clears the list; the next list or position submits sorted data again.
    viewModel.noResultsState.observe(viewLifecycleOwner) { if (it) listAdapter.submitList(emptyList()) }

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
    swipeRefreshLayout.setOnRefreshListener { viewModel.refresh(true) }

    // Asks for location access on every view creation, passing both launchers whose callbacks
    // above record the outcome.
    QuantityStrings.requestLocation(
      requireContext(),
      requireActivity(),
      permissionLauncher,
      settingsLauncher
    )
  }

  /**
   * A new view observer receives the held hasLocationAccessView value, so each view recreation
   * with access starts locationTrigger again.
   */
  fun setLocationsVisible(visible: Boolean) {
    locationRecyclerView.visibility = ViewUtils.visibilityOf(visible)
    locationDisabledLayout.visibility = ViewUtils.visibilityOf(!visible)
    if (visible) {
      viewModel.locationTrigger.value.start()
    }
  }

  /**
   * Runs right after setLocationsVisible with the same value, so its visibility wins: with access
   * but the location service off, the disabled layout shows and the list hides.
   */
  fun updateEnabledState(enabled: Boolean) {
    val locationEnabled = enabled && KeyboardUtils.isLocationEnabled(requireContext())
    locationDisabledLayout.visibility = ViewUtils.visibilityOf(!locationEnabled)
    locationRecyclerView.visibility = ViewUtils.visibilityOf(locationEnabled)
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
