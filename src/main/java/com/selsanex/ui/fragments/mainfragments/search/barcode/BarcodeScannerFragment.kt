/*
 * Shows a full-screen camera preview and reads barcodes from it, then returns the value to
 * whichever screen opened the scanner. Each camera frame reaches BarcodeAnalyzer, which scans it
 * only after claiming the view model's single scan flag. The outcome comes back through two
 * LiveData streams: result messages go to a reused snackbar while scanning continues, and a found
 * value is handed back before the fragment navigates up. The presenter navigation argument decides
 * which toolbar items show, which analytics page is tracked on resume, and which dismissal result
 * is sent on stop. The camera is bound only when permission is already held at view creation.
 */
package com.selsanex.ui.fragments.mainfragments.search.barcode

import app.strings.LibraryCardSource
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager.FEATURE_CAMERA_FLASH
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.scanner.ScannerCamera as ImageCaptureControl
import app.scanner.ScannerTorch as LifecycleOwnerProvider
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.d_2
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BarcodeScannerBinding
import de.hdodenhof.circleimageview.CircleImageView
import scanner.BarcodeScannerArgs
import talroto.BaseHiltFragment as BaseFragment
import utils.ScreenHelper
import extensions.hasPermission
import vision.scanBarcode
import app.rating.SnackbarHelper

@AndroidEntryPoint
class BarcodeScannerFragment : BaseFragment() {

    /**
     * Assigned only inside the preview view's posted block, so it stays uninitialized until that
     * block runs and whenever permission was missing.
     */
    private lateinit var cameraHelper: ImageCaptureControl
    /**
     * Returned by bindToLifecycle. The torch click checks isInitialized because a tap can come
     * before the posted binding runs, or when the camera was never bound.
     */
    private lateinit var cameraConfig: LifecycleOwnerProvider
    val barcodeViewModel: BarcodeScannerViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Supplies presenter, which selects toolbar, analytics and result behavior, and origin, which
     * selects the login analytics source.
     */
    private val navArgs: BarcodeScannerArgs by navArgs()
    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen

    private lateinit var binding: BarcodeScannerBinding
    private lateinit var snackbar: Snackbar

    /**
     * Looks the item up again on every call rather than caching it.
     */
    fun findSwitchItem(toolbar: Toolbar): MenuItem = toolbar.menu.findItem(R.id.action_switch)

    fun findTorchItem(toolbar: Toolbar): MenuItem = toolbar.menu.findItem(R.id.action_toggle_torch)

    // region Lifecycle
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Copied on every view creation, before the layout binding reads the view model.
        barcodeViewModel.navigationTransition = navArgs.origin
        binding = BarcodeScannerBinding.inflate(inflater, container, false)

        binding.apply {
            // The view's lifecycle owner lets layout LiveData bindings stop updating once the view
            // is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = barcodeViewModel
        }

        val toolbar = binding.toolbar
        // Going back removes this fragment, so onStop then sends the dismissal result for search
        // and login.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // The switch item and its initials and avatar views are shown for every presenter except
        // login and search. When the action view is null, only the item itself is changed.
        findSwitchItem(toolbar).isVisible =
                navArgs.presenter != Presenter.LOGIN && navArgs.presenter != Presenter.SEARCH
        findSwitchItem(toolbar).actionView?.findViewById<TextView>(R.id.initials)?.isVisible =
                navArgs.presenter != Presenter.LOGIN && navArgs.presenter != Presenter.SEARCH
        findSwitchItem(toolbar).actionView?.findViewById<CircleImageView>(R.id.avatar)?.isVisible =
                navArgs.presenter != Presenter.LOGIN && navArgs.presenter != Presenter.SEARCH
        findTorchItem(toolbar).apply {
            d_2.c0(this, barcodeViewModel.avatarLazy.value)
            // The click is always consumed by returning true, even when no camera is bound and
            // nothing toggles.
            setOnMenuItemClickListener {
                if (::cameraConfig.isInitialized) cameraConfig.toggleTorch()
                true
            }
        }
        // Manual entry and help stay hidden for every presenter on this screen.
        toolbar.menu.findItem(R.id.action_checkout_manual_entry).isVisible = false
        toolbar.menu.findItem(R.id.action_help).isVisible = false
        d_2.D(this)
        return binding.root
    }

    override fun onStop() {
        // Only search and login receive a dismissal result, keyed by their own request key. It is
        // sent when the scanner is being removed, including after a successful scan, not when the
        // app goes to the background.
        if (isRemoving) when (navArgs.presenter) {
            Presenter.SEARCH ->
                parentFragmentManager.setFragmentResult(
                        Presenter.BARCODE_SCANNER_SEARCH.name, bundleOf("isDismissed" to true))
            Presenter.LOGIN ->
                parentFragmentManager.setFragmentResult(
                        Presenter.BARCODE_SCANNER_LOGIN.name, bundleOf("isDismissed" to true))
            else -> {
                // NO-OP
            }
        }
        super.onStop()
    }

    /**
     * Runs on every resume, so coming back from the background tracks the page again. Login takes
     * its source from origin: onboarding, library card, or anything else as other. The library
     * card presenter is always tagged as coming from library cards. Presenters not listed are not
     * tracked.
     */
    override fun onResume() {
        super.onResume()
        when (navArgs.presenter) {
            Presenter.BARCODE_CHECKOUT -> {
                sharedViewModel.trackPage(AnalyticsScreenName.CHECKOUT)
            }
            Presenter.LIBRARY_CARD -> {
                sharedViewModel.trackPage(
                        AnalyticsScreenName.LOGIN_BARCODE,
                        sourceTag = LibraryCardSource.FROM_LIBRARY_CARDS)
            }
            Presenter.LOGIN -> {
                when (navArgs.origin) {
                    NavigationTransition.FROM_ONBOARDING -> {
                        sharedViewModel.trackPage(
                                AnalyticsScreenName.LOGIN_BARCODE,
                                sourceTag = LibraryCardSource.FROM_ONBOARDING)
                    }
                    NavigationTransition.FROM_LIBRARY_CARD -> {
                        sharedViewModel.trackPage(
                                AnalyticsScreenName.LOGIN_BARCODE,
                                sourceTag = LibraryCardSource.FROM_LIBRARY_CARDS)
                    }
                    else -> {
                        sharedViewModel.trackPage(
                                AnalyticsScreenName.LOGIN_BARCODE,
                                sourceTag = LibraryCardSource.FROM_OTHER)
                    }
                }
            }
            Presenter.SEARCH -> {
                sharedViewModel.trackPage(AnalyticsScreenName.SEARCH_BARCODE)
            }
            else -> {
                // NO-OP
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created once per view; the result observer below only changes its text and shows it
        // again.
        snackbar = SnackbarHelper.makeSnackbar(binding.root)
        // A scanner message (card not found, format not supported, no title) is shown while
        // scanning goes on. A single snackbar is reused, so a new message replaces the text of one
        // already showing.
        barcodeViewModel.result.observe(viewLifecycleOwner) {
            snackbar.setText(it.message.orEmpty())
            snackbar.show()
        }

        // The value found (a card number, an ISBN) goes back to the screen that opened the scanner
        // (login reads "barcode" from its saved state, search its fragment result), and the scanner
        // closes.
        barcodeViewModel.message.observe(viewLifecycleOwner) {
            // With no previous back stack entry, nothing is stored. Search gets the value both
            // here and as a fragment result, keyed by the same name as its dismissal result.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("barcode", it)
            if (navArgs.presenter == Presenter.SEARCH) {
                parentFragmentManager.setFragmentResult(
                        Presenter.BARCODE_SCANNER_SEARCH.name, bundleOf(Presenter.BARCODE_SCANNER_SEARCH.name to it))
            }
            findNavController().navigateUp()
        }

        // The preview height is half the smaller window dimension; a 1080 by 2340 window gives
        // 1080 / 2 = 540. The width is left as the layout sets it.
        binding.previewView.layoutParams.apply {
            height =
                    Integer.min(
                            ScreenHelper.getWindowMetrics(requireActivity()).width,
                            ScreenHelper.getWindowMetrics(requireActivity())
                                    .height) / 2
        }

        val toolbar = binding.toolbar
        // Shown only when the device reports a camera flash; a null context hides it.
        findTorchItem(toolbar).isVisible =
                context?.packageManager?.hasSystemFeature(FEATURE_CAMERA_FLASH) ?: false

        // post queues the binding on the view's thread, so it runs after the current pass, once
        // the view is attached. The analyzer is tied to the view lifecycle, so frames stop when
        // the view is destroyed.
        if (context?.hasPermission(Manifest.permission.CAMERA) == true) {
            binding.previewView.post {
                cameraHelper = ImageCaptureControl(requireContext())
                cameraConfig =
                        cameraHelper.bindToLifecycle(
                                viewLifecycleOwner, binding.previewView, BarcodeAnalyzer())
            }
        } else {
            // Without camera permission, the system request is shown instead of binding the
            // camera.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
    // endregion

    // region Launcher Callback
    private val cameraPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // endregion

    // region Barcode Analysis
    inner class BarcodeAnalyzer : ImageAnalysis.Analyzer {
        /**
         * Called once per camera frame. tryStartScan(false) moves the flag from false to true for
         * one caller only, so frames that arrive while a scan is pending are just closed. The flag
         * drops back to false through tryStartScan(true) when a lookup ends without a title.
         */
        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(imageProxy: ImageProxy) {
            // A frame without an image is only closed.
            if (imageProxy.image != null) {
                if (barcodeViewModel.tryStartScan(false)) {
                    // Returns without closing the frame when the image is gone.
                    val image = imageProxy.image ?: return
                    val bitmap =
                            d_2.q0(image, requireContext(), imageProxy.imageInfo.rotationDegrees)
                    // The outcome goes to the result handler on the main thread, where ML Kit
                    // reports it.
                    d_2.z(bitmap, binding.previewView).scanBarcode(BarcodeScannerResultHandler(this@BarcodeScannerFragment))
                }
            }
            // Closing each frame lets the camera deliver the next one; this line is skipped only
            // by the early return above.
            imageProxy.close()
        }
    }
    // endregion

    companion object {
        const val DEFAULT_ANALYZER_INDEX = 0
    }
}
