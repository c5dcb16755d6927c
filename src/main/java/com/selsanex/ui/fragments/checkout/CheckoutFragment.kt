/*
 * Runs the barcode checkout screen as a full-screen dialog: a camera scanner and a manual-entry
 * result both feed barcodes into CheckoutViewModel, and its LiveData drives snackbars,
 * accessibility announcements and the error and finish dialogs. onCreateView builds the binding
 * and the toolbar menu from the current view-model values. onViewCreated, which needs that
 * binding, then creates the scanner, asks for camera permission and wires all observers. Portrait
 * is requested on each resume and released on destroy, and render logging spans both creation
 * steps.
 */
package com.selsanex.ui.fragments.checkout

import android.Manifest
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.LoadState as RenderPhase
import camera.CameraController
import talroto.BaseHiltFragment as BaseFragment
import checkout.CheckoutDestination
import checkout.CheckoutDialog
import app.checkout.CheckoutFragmentArgs
import app.checkout.ScannerMode
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.d_2
import app.databinding.FragmentCheckoutBinding
import de.hdodenhof.circleimageview.CircleImageView
import app.ui.util.ViewUtils
import extensions.hasPermission
import app.navigation.CheckoutState as UiState
import app.rating.SnackbarHelper
import app.logging.CheckoutUtils
import kotlin.math.min
import app.checkout.ProfileFragment
import app.checkout.FinishCheckoutFragment
import app.checkout.ManualCheckoutFragment
import app.checkout.MenuItemActionListener
import app.rating.DialogMessage
import app.ui.util.showMessageDialog
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment
import utils.ScreenHelper

/**
 * Also receives a format choice through CheckoutDestination.onFormatSelected and forwards it to
 * checkoutBib.
 */
class CheckoutFragment : BaseFragment(), CheckoutDestination {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * onViewCreated depends on that order.
     */
    private lateinit var binding: FragmentCheckoutBinding
    /**
     * Null until onViewCreated, so the permission callback and torch observer do nothing before
     * then.
     */
    private var scanner: CameraController? = null
    private var snackbar: Snackbar? = null
    val checkoutViewModel: CheckoutViewModel by viewModels()
    private val libraryCardViewModel: LibraryCardViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val args: CheckoutFragmentArgs by navArgs()
    /**
     * Only dismissed here, on pause and on any dialogVisible change; this class never assigns it.
     */
    var dialogFragment: DialogFragment? = null
    private var bottomSheet: BottomSheetDialogFragment? = null

    /**
     * Registered as a property initializer so registration happens at construction, before the
     * fragment is started. If the user denies the permission, the scanner is not started.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            scanner?.start()
        }
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CheckoutDialog(this, requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with FINISH at the end of onViewCreated, so the logged span covers inflation and
        // all wiring.
        checkoutViewModel.logRender(RenderPhase.START)
        binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = checkoutViewModel

        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener {}

        // Read once from the current value; later changes to showSwitch do not update this
        // visibility.
        getSwitchItem(toolbar).isVisible = checkoutViewModel.showSwitch.value
        getInitialsView(toolbar)?.apply {
            visibility = if (checkoutViewModel.showSwitch.value) View.VISIBLE else View.GONE
        }

        getTorchItem(toolbar).apply {
            d_2.c0(this, checkoutViewModel.torchLabel.value)
            setOnMenuItemClickListener { _ ->
                checkoutViewModel.toggleTorch()
                true
            }
        }

        toolbar.menu.findItem(R.id.action_checkout_manual_entry).apply {
            d_2.c0(this, checkoutViewModel.manualEntryLabel.value)
            setOnMenuItemClickListener { _ ->
                childFragmentManager.beginTransaction().add(R.id.manualEntryContainer, ManualCheckoutFragment()).commit()
                true
            }
        }

        toolbar.menu.findItem(R.id.action_help).apply {
            // Orientation is checked only when the view is created.
            isVisible = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            d_2.c0(this, checkoutViewModel.helpLabel.value)
            setOnMenuItemClickListener(MenuItemActionListener(0, this@CheckoutFragment))
        }
        getSwitchItem(toolbar).actionView?.apply {
            setOnClickListener {
            }
        }

        getInitialsView(toolbar)?.apply {
            // Set once from the current value.
            text = CheckoutUtils.getInitials(checkoutViewModel.avatarInitials.value)
            contentDescription = checkoutViewModel.buildAccountAccessibilityText()
        }

        d_2.D(this)
        return binding.root
    }

    /**
     * findItem yields a platform type, so a menu without this item makes the non-null return throw
     * NullPointerException; getTorchItem behaves the same.
     */
    fun getSwitchItem(toolbar: Toolbar): MenuItem {
        return toolbar.menu.findItem(R.id.action_switch)
    }

    fun getAvatarView(toolbar: Toolbar): CircleImageView? {
        // Null when the switch item has no action view; getInitialsView likewise.
        return getSwitchItem(toolbar).actionView?.findViewById(R.id.avatar)
    }

    fun getInitialsView(toolbar: Toolbar): TextView? {
        return getSwitchItem(toolbar).actionView?.findViewById(R.id.initials)
    }

    fun getTorchItem(toolbar: Toolbar): MenuItem {
        return toolbar.menu.findItem(R.id.action_toggle_torch)
    }

    // Stops scanning and clears the error state before showing the dialog
    fun showDialog(dialog: DialogFragment) {
        checkoutViewModel.setScanning(false)
        checkoutViewModel.errorMessage.value = null
        checkoutViewModel.barcodeErrorText.value = null
        checkoutViewModel.uiState.value = UiState.Idle
        // A null tag means the dialog cannot be looked up by tag later.
        dialog.show(childFragmentManager, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy, not onDestroyView, so view-model state survives view recreation
        // until the fragment itself goes.
        checkoutViewModel.clearState()
        // Undoes the portrait request made in onResume.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when the app only goes to the background.
        bottomSheet?.dismiss()
        dialogFragment?.dismiss()
        // Tells the opening screen that the checkout screen went away
        if (isRemoving) parentFragmentManager.setFragmentResult(Presenter.BARCODE_CHECKOUT.name, bundleOf("isDismissed" to true))
    }

    override fun onResume() {
        super.onResume()
        // Requested again on each resume.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        sharedViewModel.trackPage(AnalyticsScreenName.CHECKOUT)
    }

    override fun onFormatSelected(format: BibAvailabilityFormat) {
        checkoutViewModel.checkoutBib(format)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        snackbar = SnackbarHelper.makeSnackbar(binding.root)
        // Half the shorter window side, e.g. a 1080 by 2400 window gives a 540 px preview.
        binding.previewView.layoutParams.height = min(ScreenHelper.getWindowMetrics(requireActivity()).width, ScreenHelper.getWindowMetrics(requireActivity()).height) / 2
        // A null context gives false, so the torch item is hidden.
        getTorchItem(binding.toolbar).isVisible = context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) == true
        scanner = CameraController(
            requireContext(),
            binding.previewView,
            viewLifecycleOwner,
            { barcode ->
                checkoutViewModel.onBarcodeDetected(barcode)
            },
            {
            }
        )
        // Marks the camera as the active input.
        checkoutViewModel.scannerMode.value = ScannerMode.SCANNER

        if (context?.hasPermission(Manifest.permission.CAMERA) == true) {
            // Posted to the view's queue so start runs after the pending layout pass.
            binding.previewView.post { scanner?.start() }
        } else {
            // The launcher callback starts the scanner once permission is granted.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }

        setFragmentResultListener(Presenter.CHECKEDOUT_ITEMS.name) { _, _ -> }
        setFragmentResultListener(Presenter.CHECKOUT_ERROR.name) { _, _ -> }
        setFragmentResultListener(Presenter.CHECKOUT_SUCCESS.name) { _, _ -> }
        setFragmentResultListener(Presenter.CHECKOUT_FINISH.name) { _, _ -> }
        setFragmentResultListener(Presenter.MANUAL_CHECKOUT.name) { _, result ->
            result.getString("barcode")?.trim()?.let { barcode ->
                checkoutViewModel.onBarcodeDetected(barcode)
            }
        }

        ViewUtils.setClickListener(binding.closeButton) {
            findNavController().navigateUp()
        }

        ViewUtils.setClickListener(binding.itemsCountButton) {
            // Shown in childFragmentManager, like the other dialogs here.
            ProfileFragment().show(childFragmentManager, null)
        }
        binding.scanButton.setOnClickListener { checkoutViewModel.setScanning(true) }
        // Each emitted value switches the torch on or off; nothing happens while scanner is null.
        checkoutViewModel.torchOn.observe(viewLifecycleOwner) { scanner?.enableTorch(it) }

        // The bib found for the barcode is checked out in its format; none found is the
        // barcode error.
        checkoutViewModel.searchResultSource.observe(viewLifecycleOwner) {
            // The pair's second element is the format to check out; a null result falls back to
            // the barcode error only if a barcode was selected.
            if (it != null) onFormatSelected(it.second)
            else checkoutViewModel.selectedBarcode?.let { barcode -> checkoutViewModel.showBarcodeError(barcode) }
        }

        checkoutViewModel.scanMessage.observe(viewLifecycleOwner) {
            binding.root.announceForAccessibility(it)
            // Only non-null text updates and shows the snackbar.
            it?.let { text -> snackbar?.setText(text)?.show() }
        }
        checkoutViewModel.scanButtonVisible.observe(viewLifecycleOwner) {
            if (it) {
                // When the scan button appears, focus moves to it and the library card text is
                // read out.
                binding.scanButton.requestFocus()
                binding.root.announceForAccessibility(checkoutViewModel.buildLibraryCardTextForAccessibility())
            }
        }

        // Announced when the finished-checkout screen is left: the items are checked out.
        checkoutViewModel.checkoutInProgressSource.observe(viewLifecycleOwner) { if (it) {
            binding.root.announceForAccessibility(checkoutViewModel.successMessageText)
        }}

        checkoutViewModel.totalItemsCount.observe(viewLifecycleOwner) {
            // Reads the current pendingMessage, falling back to an empty string when it is null.
            binding.root.announceForAccessibility(checkoutViewModel.pendingMessage.value.orEmpty())
        }
        checkoutViewModel.pendingMessage.observe(viewLifecycleOwner) {
            // A change of pending message announces the library card text instead of the message
            // itself.
            binding.root.announceForAccessibility(checkoutViewModel.buildLibraryCardTextForAccessibility())
        }
        checkoutViewModel.loadingState.observe(viewLifecycleOwner) {
        }
        // A failed checkout opens the error screen, a checked-out item the finish screen.
        checkoutViewModel.errorState.observe(viewLifecycleOwner) {
            // Null values are ignored, so clearing the error does not reopen the screen.
            if (it != null) showDialog(CheckoutErrorFragment.newInstance(Presenter.BARCODE_CHECKOUT))
        }
        checkoutViewModel.dialogMessage.observe(viewLifecycleOwner) {
            // Null values are ignored here too.
            if (it != null) showDialog(FinishCheckoutFragment.newInstance(Presenter.BARCODE_CHECKOUT))
        }
        libraryCardViewModel.mutableCardSwitched.observe(viewLifecycleOwner) {
            // Switching cards drops errors that belonged to the previous card.
            checkoutViewModel.errorMessage.value = null
            checkoutViewModel.barcodeErrorText.value = null
        }
        libraryCardViewModel.message.observe(viewLifecycleOwner) {
        }
        libraryCardViewModel.dialogVisible.observe(viewLifecycleOwner) {
            // Any change of dialogVisible, true or false, dismisses the current dialog.
            dialogFragment?.dismiss()
            // Scanning stops only when the dialog has closed and the switch is shown.
            if (it.not() && checkoutViewModel.showSwitch.value) {
                checkoutViewModel.setScanning(false)
            }
        }
        sharedViewModel.flag.observe(viewLifecycleOwner) {
            // Stops scanning only when the shared flag is true and the switch is shown.
            if (it && checkoutViewModel.showSwitch.value) {
                checkoutViewModel.setScanning(false)
            }
        }
        checkoutViewModel.logRender(RenderPhase.FINISH)
    }

}
