/*
 * Shows the app version screen: it inflates a data-bound layout backed by AppVersionViewModel,
 * wires the toolbar back action, and logs a page view through the activity-scoped SharedViewModel
 * each time the screen resumes. Click handlers are attached once the view exists. The rate and
 * premium-upgrade actions are wired only in the "universal" build flavor, while the long press
 * that opens DecodeRFIDTagFragment is wired in every flavor.
 */
package com.selsanex.ui.fragments.settings.interaction.version

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import shelves.ShelvesBaseFragment as Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.sandiego.BuildConfig
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentAppVersionBinding
import app.logging.CheckoutUtils
import app.ui.util.ViewUtils

@AndroidEntryPoint
class AppVersionFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated reads it, which works because the fragment lifecycle
     * runs inflation first.
     */
    private lateinit var binding: FragmentAppVersionBinding

    private val appVersionViewModel: AppVersionViewModel by viewModels()
    /**
     * Scoped to the activity, so fragments that share it track pages through the same instance.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppVersionBinding.inflate(layoutInflater, container, false).apply {
            // Lets observable values bound in the layout follow the view's lifecycle rather than
            // the fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = appVersionViewModel
            CheckoutUtils.setupToolbarNavigation(toolbar)
            toolbar.setNavigationOnClickListener { exit() }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen from another one logs the page
        // again.
        sharedViewModel.trackPage(AnalyticsScreenName.APP_VERSION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // BuildConfig.FLAVOR is fixed per product flavor at build time; in other flavors these two
        // views get no click handlers here.
        if (BuildConfig.FLAVOR == "universal") {
            binding.appVersionUrl.setOnClickListener { launchRateDialog() }
            ViewUtils.attachClickHandler(binding.upgradePremiumButton) { launchPremiumUpgrade() }
        }
        // A long press on the version label opens the RFID tag decoder, a staff diagnostic.
        binding.versionLabel.setOnLongClickListener { findNavController().navigate(R.id.to_decodeRFIDTagFragment); true }
    }

}
