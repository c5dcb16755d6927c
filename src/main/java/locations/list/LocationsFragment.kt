/*
 * Shows the locations from the activity-scoped LocationsViewModel as an alphabetical list with
 * preferred locations first, with no position-based sorting. onViewCreated builds the adapter,
 * observes the list, refresh and no-results state, links swipe-to-refresh to refresh(true) and
 * then starts a load with refresh(false). Because the view model belongs to the activity, this
 * screen shares its state with any fragment of that activity using activityViewModels.
 */
package locations.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.LocationsAdapter
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentLocationBinding
import app.ui.util.ViewUtils
import com.selsanex.core.datamodels.LocationData
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel
import shelves.ShelvesBaseFragment as BaseFragment

/** Fragment for displaying locations. */
class LocationsFragment : BaseFragment() {
  val viewModel: LocationsViewModel by activityViewModels()
  lateinit var listAdapter: LocationsAdapter
  /**
   * Each access looks the view up again through requireView, so these getters throw outside the
   * view's lifetime.
   */
  private val locationRecyclerView get() = ViewCompat.requireViewById<RecyclerView>(requireView(), R.id.locationRecyclerView)
  private val swipeRefreshLayout get() = ViewCompat.requireViewById<SwipeRefreshLayout>(requireView(), R.id.swipeRefreshLayout)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = FragmentLocationBinding.inflate(
      layoutInflater,
      container,
      false
    ).apply {
      lifecycleOwner = viewLifecycleOwner
      // LocationsListFragment sets this true and also binds the view model; here neither happens.
      showLocationAccessPrompt = false
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Read once per view creation; later changes to showLocationsForMap reach the adapter only
    // when the view is built again.
    val showLocationsForMap = viewModel.showLocationsForMap.value
    listAdapter = LocationsAdapter(LocationDataObserver(this), showLocationsForMap)

    locationRecyclerView.apply {
      ViewUtils.setUpList(this)
      layoutManager = LinearLayoutManager(context)
      adapter = listAdapter
    }

    // Observers use viewLifecycleOwner so they detach with the view and aren't stacked when the
    // view is recreated.
    // A–Z, then the preferred locations first (a stable sort keeps A–Z within each group).
    viewModel.locationList.observe(viewLifecycleOwner) {
      listAdapter.submitList(it.sortedWith(LocationData.alphabeticalComparator).sortedWith(LocationData.preferredLocationComparator))
    }

    viewModel.refreshingState.observe(
      viewLifecycleOwner,
      swipeRefreshLayout::setRefreshing
    )

    // True clears the list; false leaves the shown list unchanged.
    viewModel.noResultsState.observe(viewLifecycleOwner) { if (it) listAdapter.submitList(emptyList()) }

    swipeRefreshLayout.setOnRefreshListener { viewModel.refresh(true) }

    // Runs each time the view is created, so coming back to this screen loads again.
    viewModel.refresh(false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
