/*
 * Hosts the locations screen: a two-tab pager with a distance list and an alphabetical list, and a
 * filter button. Tab position is tied to SortOrder ordinals, which pick both each tab's labels and
 * the fragment it holds. Navigation events from the activity-scoped LocationsViewModel go to
 * findNavController, and the location-enabled status goes to SharedViewModel. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.selsanex.ui.fragments.mainfragments.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.FragmentLocationsBinding
import app.strings.LocationKey
import com.google.android.material.tabs.TabLayoutMediator
import extensions.setupInsets
import locations.list.LocationsFragment as AlphabeticalLocationsFragment
import locations.list.LocationsListFragment as LocationsByDistanceFragment
import shelves.ShelvesBaseFragment as BaseFragment
import screens.LocationsFragmentArgs

class LocationsFragment : BaseFragment() {
    /**
     * Non-null only while the view exists; onViewCreated reaches the views through it.
     */
    private var binding: FragmentLocationsBinding? = null
    private val args: LocationsFragmentArgs by navArgs()

    private val locationsViewModel: LocationsViewModel by activityViewModels()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        val fragmentBinding = FragmentLocationsBinding.inflate(
            layoutInflater,
            parent,
            false
        ).apply {
            viewModel = locationsViewModel
            // Lets data-bound LiveData update the views and stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            primaryHeader.locationToolbar.setupInsets()
        }
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the destroyed view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not just the first show.
        sharedViewModel.trackPage(AnalyticsScreenName.LOCATIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The two lists in the pager, their tabs labelled in SortOrder's order.
        binding?.contentBinding?.run {
            locationViewPager.adapter = LocationsTabAdapter()
            TabLayoutMediator(tabLayout, locationViewPager) { tab, position ->
                val distance = position == SortOrder.DISTANCE.ordinal
                tab.text = locationsViewModel.getStringOrPlaceholder((if (distance) LocationKey.DISTANCE else LocationKey.A_Z).key)
                tab.contentDescription = locationsViewModel.getStringOrPlaceholder(
                    (if (distance) LocationKey.DISTANCE_ACCESSIBILITY_LABEL else LocationKey.A_Z_ACCESSIBILITY_LABEL).key)
            }.attach()
        }

        // Observed only to keep it active while the view lives; its values are ignored here.
        locationsViewModel.mappedFilterSelection.observe(viewLifecycleOwner) { }

        locationsViewModel.detailStateView.observe(viewLifecycleOwner) {
            // Each emitted value is used as a navigation target directly.
            findNavController().navigate(it)
        }
        locationsViewModel.selectedLocationView.observe(viewLifecycleOwner) {
            findNavController().navigate(it)
        }
        // The filter button opens the locations filter.
        ViewCompat.requireViewById<View>(view, R.id.filterButton).apply {
            contentDescription = locationsViewModel.getStringOrPlaceholder(LocationKey.FILTER_BUTTON_ACCESSIBILITY_LABEL.key)
            // Passes this screen's presenter argument on to the filter.
            setOnClickListener { findNavController().navigate(R.id.to_locationsFilter, bundleOf("presenter" to args.presenter)) }
        }
        locationsViewModel.isLocationEnabledView.observe(viewLifecycleOwner) {
            // Each emitted value is passed to failedWith on the shared permission status.
            sharedViewModel.completionPermissionStatus.failedWith(it)
        }

    }

    private inner class LocationsTabAdapter : FragmentStateAdapter(childFragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            // Two pages, one per SortOrder value.
            return SortOrder.values().size
        }

        override
        fun createFragment(position: Int): Fragment =
            when (position) {
                // Position 1 shows the distance list and position 0 the alphabetical one, matching
                // the tab labels.
                SortOrder.DISTANCE.ordinal -> LocationsByDistanceFragment()
                else -> AlphabeticalLocationsFragment()
            }
    }

    /**
     * The declaration order sets the ordinals, and so the tab positions; reordering the values
     * swaps the tabs.
     */
    private enum class SortOrder {
        ALPHABETICALLY,
        DISTANCE,
    }
}
