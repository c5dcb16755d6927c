package locations.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.LocationsAdapter
import app.callbacks.DispatchCallback
import app.callbacks2.CallbackDispatcher
import app.callbacks2.LiveDataObserver
import app.databinding.FragmentLocationBinding
import app.handlers.CaseCallback
import app.ui.util.ViewUtils
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel
import kotlinx.android.synthetic.main.fragment_location.*
import shelves.ShelvesBaseFragment as BaseFragment

/** Fragment for displaying locations. */
class LocationsFragment : BaseFragment() {
  val viewModel: LocationsViewModel by activityViewModels()
  lateinit var listAdapter: LocationsAdapter

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = FragmentLocationBinding.inflate(
      layoutInflater,
      container,
      false
    ).apply {
      // Ties the binding's LiveData updates to the view's lifetime rather than the fragment's.
      lifecycleOwner = viewLifecycleOwner
      // This screen never shows the location-access prompt.
      showLocationAccessPrompt = false
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Read once here, so later changes to showLocationsForMap don't reach this adapter.
    val showLocationsForMap = viewModel.showLocationsForMap.value
    listAdapter = LocationsAdapter(LocationDataObserver(this), showLocationsForMap)

    locationRecyclerView.apply {
      ViewUtils.setUpList(this)
      layoutManager = LinearLayoutManager(context)
      adapter = listAdapter
    }

    // Observers use viewLifecycleOwner so they detach with the view and aren't stacked when the
    // view is recreated.
    viewModel.locationList.observe(viewLifecycleOwner, LiveDataObserver(5, this))

    viewModel.refreshingState.observe(
      viewLifecycleOwner,
      CaseCallback(14, this@LocationsFragment)
    )

    viewModel.noResultsState.observe(viewLifecycleOwner, DispatchCallback(7, this))

    swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher(13, this))

    // The first load runs after all observers are attached, so its results reach the list.
    viewModel.refresh(false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
