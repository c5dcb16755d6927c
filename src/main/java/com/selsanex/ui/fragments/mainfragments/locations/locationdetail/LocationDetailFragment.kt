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
import app.databinding.FragmentLocationDetailBinding
import app.logging.CheckoutUtils
import app.ui.util.setOnClick
import app.ui.util.toVisibility
import com.selsanex.core.datamodels.LocationData
import com.selsanex.sandiego.R
import shelves.ShelvesBaseFragment

/**
 * A location's details. The location comes in the arguments as "locationData", from the list
 * (LocationNavigation.locationDetails, with a "presenter" and a back arrow) or placed by the
 * locations tab in its single-location container (no presenter, no back arrow).
 */
class LocationDetailFragment : ShelvesBaseFragment() {

    val viewModel: LocationDetailViewModel by viewModels()

    private lateinit var binding: FragmentLocationDetailBinding

    /** Fine or coarse location granted: the view model asks for the phone's position. */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result[Manifest.permission.ACCESS_FINE_LOCATION] == true || result[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
            viewModel.permissionListener.value?.onPermissionGranted()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        BundleCompat.getParcelable(args, "locationData", LocationData::class.java)?.let(viewModel::setLocation)
        if (args.containsKey("presenter")) {
            binding.locationDetailToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            binding.locationDetailToolbar.setNavigationOnClickListener { CheckoutUtils.navigateUp(this) }
        }
        binding.locationPhoneButton.text = viewModel.getString(KEY_CALL)
        binding.locationDirectionsButton.text = viewModel.getString(KEY_DIRECTIONS)
        binding.locationPhoneButton.setOnClick { viewModel.phoneUri()?.let { open(Intent.ACTION_DIAL, it) } }
        binding.locationDirectionsButton.setOnClick { viewModel.directionsUri()?.let { open(Intent.ACTION_VIEW, it) } }
        viewModel.location.observe(viewLifecycleOwner) { show(it) }
        permissionRequest.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    private fun show(location: LocationData) = with(binding) {
        locationDetailToolbar.title = location.name
        CheckoutUtils.setupToolbar(locationDetailToolbar)
        locationNameText.text = location.name
        locationAddressText.text = location.address?.shortLocationAddress()
        locationStatusText.text = location.formattedTime
        locationDistanceText.text = location.distanceText
        locationDistanceText.visibility = (location.distanceText != null).toVisibility()
        locationPhoneButton.visibility = (viewModel.phoneUri() != null).toVisibility()
        locationDirectionsButton.visibility = (viewModel.directionsUri() != null).toVisibility()
    }

    /** Another app (dialer, maps) opens the link; with none installed, the tap does nothing. */
    private fun open(action: String, uri: Uri) {
        val intent = Intent(action, uri)
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    }

    companion object {
        const val KEY_CALL = "locationDetailCall"
        const val KEY_DIRECTIONS = "locationDetailDirections"
    }
}
