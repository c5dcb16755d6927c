/*
 * Shows one library location from the "locationData" argument, along with call and directions
 * buttons and its upcoming events. The view model holds the location; the fragment only forwards
 * the argument and redraws on each change. Later emissions include the one that adds a distance
 * once the phone's position is known. The fragment asks for location permission each time its view
 * is created. When either permission is granted, it calls the view model's listener. The events
 * list gets a single-section adapter the first time there are events; later lists replace that
 * section.
 */
package com.selsanex.ui.fragments.mainfragments.locations.locationdetail

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.EventsLocationDelegate
import app.databinding.FragmentLocationDetailBinding
import app.filters.LocationFilters
import app.logging.CheckoutUtils
import app.recycler.DelegatingAdapter
import app.ui.util.setOnClick
import app.ui.util.toVisibility
import builders.borrowingDirections
import com.selsanex.core.datamodels.EventsData
import com.selsanex.core.datamodels.LocationData
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import shelves.ShelvesBaseFragment

/**
 * A location's details. The location comes in the arguments as "locationData", from the list
 * (LocationNavigation.locationDetails, with a "presenter" and a back arrow) or placed by the
 * locations tab in its single-location container (no presenter, no back arrow). Its upcoming events,
 * when it has any, show in an events section: a card opens the event's page, "view all" the library's
 * events at the location.
 */
class LocationDetailFragment : ShelvesBaseFragment() {

    /**
     * Scoped to the fragment, so it outlives a rebuilt view, and setLocation ignores every call
     * after the first.
     */
    val viewModel: LocationDetailViewModel by viewModels()

    /**
     * Set in onCreateView and used by show and showEvents, which run only from observers tied to
     * the view's lifecycle.
     */
    private lateinit var binding: FragmentLocationDetailBinding

    /** Fine or coarse location granted: the view model asks for the phone's position. */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result[Manifest.permission.ACCESS_FINE_LOCATION] == true || result[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
            // If no listener is set, the grant is ignored.
            viewModel.permissionListener.value?.onPermissionGranted()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationDetailBinding.inflate(inflater, container, false)
        // Tying the binding to the view's lifecycle stops its LiveData updates when the view is
        // destroyed, even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // A missing or unreadable "locationData" leaves the view model without a location, so
        // nothing is shown.
        BundleCompat.getParcelable(args, "locationData", LocationData::class.java)?.let(viewModel::setLocation)
        // Only the key's presence counts, whatever its value is.
        if (args.containsKey("presenter")) {
            binding.locationDetailToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            binding.locationDetailToolbar.setNavigationOnClickListener { CheckoutUtils.navigateUp(this) }
        }
        binding.locationPhoneButton.text = viewModel.getString(KEY_CALL)
        binding.locationDirectionsButton.text = viewModel.getString(KEY_DIRECTIONS)
        // The URIs are read at tap time; a null URI makes the tap do nothing, and show hides such
        // a button anyway.
        binding.locationPhoneButton.setOnClick { viewModel.phoneUri()?.let { open(Intent.ACTION_DIAL, it) } }
        binding.locationDirectionsButton.setOnClick { viewModel.directionsUri()?.let { open(Intent.ACTION_VIEW, it) } }
        // This runs for the first location and again when a distance is added.
        viewModel.location.observe(viewLifecycleOwner) { show(it) }
        viewModel.events.observe(viewLifecycleOwner) { showEvents(it) }
        // The permission is requested on each view creation; the callback above decides what
        // follows.
        permissionRequest.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    private fun show(location: LocationData) = with(binding) {
        locationDetailToolbar.title = location.name
        CheckoutUtils.setupToolbar(locationDetailToolbar)
        locationNameText.text = location.name
        // A location without an address shows a blank line.
        locationAddressText.text = location.address?.shortLocationAddress()
        locationStatusText.text = location.formattedTime
        locationDistanceText.text = location.distanceText
        // The distance stays hidden until the phone's position has been applied.
        locationDistanceText.visibility = (location.distanceText != null).toVisibility()
        // Buttons show only when their URI exists, the same test the click handlers use.
        locationPhoneButton.visibility = (viewModel.phoneUri() != null).toVisibility()
        locationDirectionsButton.visibility = (viewModel.directionsUri() != null).toVisibility()
    }

    private fun showEvents(events: List<EventsData>) = with(binding.locationEventsRecycler) {
        // An empty list hides the recycler and keeps any existing adapter.
        visibility = events.isNotEmpty().toVisibility()
        if (events.isEmpty()) return@with
        // The adapter is built once. The location id it captures is the one known at that moment,
        // or an empty string if there was none.
        if (adapter == null) {
            val navigator = { flow: NavigationFlow, key: String, args: Arguments? ->
                CheckoutUtils.navigate(this@LocationDetailFragment, borrowingDirections(flow, key, Presenter.LOCATIONS_LIST, args))
            }
            layoutManager = LinearLayoutManager(context)
            adapter = DelegatingAdapter(mapOf(EventsLocationDelegate.EventsLocationSectionHolder.VIEW_TYPE to
                EventsLocationDelegate(viewModel, navigator, viewModel.location.value?.id.orEmpty())))
        }
        (adapter as DelegatingAdapter).submitList(listOf(LocationFilters.Filters.EventsSection(LocationFilters.Events(events))))
    }

    /** Another app (dialer, maps) opens the link, as KeyboardUtils.openUrl opens one. */
    private fun open(action: String, uri: Uri) = startActivity(Intent(action, uri))

    companion object {
        // String keys for the two button labels, looked up through the view model.
        const val KEY_CALL = "locationDetailCall"
        const val KEY_DIRECTIONS = "locationDetailDirections"
    }
}
