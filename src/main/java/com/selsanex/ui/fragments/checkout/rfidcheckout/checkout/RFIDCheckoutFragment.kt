/*
 * Shows a full-screen dialog that checks items out by reading NFC tags. When the view model
 * reports security as enabled, it then switches the reader to write mode so the item's security
 * tag can be deactivated. The reader reports back through the NfcTagCallback methods, and each one
 * records an event on the view model and moves to the UI thread before touching state or dialogs.
 * Buttons go through ensureNfcEnabled, which hands the reader to MainActivity and starts NFC
 * dispatch, or else sends the user to the wireless settings. The view model's checkout state picks
 * the next step, and removing the screen posts a dismissed result to the parent.
 */
package com.selsanex.ui.fragments.checkout.rfidcheckout.checkout

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.snackbar.Snackbar
import app.databinding.FragmentCheckoutRfidBinding
import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost
import extensions.getPluralString
import extensions.lockOrientation
import extensions.setLabel
import feedback.FeedbackType
import feedback.triggerFeedback
import app.rating.DialogMessage
import nfc.NfcMode
import nfc.NfcTagCallback
import nfc.NfcTagHandler
import app.features.CountCategory
import app.checkout2.StatusMessage as RfidEvent
import rfid.RfidTag
import talroto.BaseHiltFragment as BaseFragment
import app.callbacks2.CheckoutResult
import app.checkout.MenuItemActionListener
import rfidcheckout.RfidCheckoutArgs
import screens.CheckoutScreen
import app.strings.DialogStringKey as ButtonStringKey
import app.strings.CheckoutStringKey
import app.strings.CommonStringKey
import app.strings.DialogStringKey
import app.ui.util.setOnClick
import app.ui.util.showMessageDialog as showChoiceDialog
import utils.showMessage
import app.ui.util.showMessageDialog

/**
 * An Activity-hosted dialog that allows the user to
 * check out Library Materials using the NFC adapter of the Android device.
 */
class RFIDCheckoutFragment : BaseFragment(), NfcTagCallback {
    /**
     * Scoped to this fragment, while sharedViewModel is shared with the other fragments of the
     * hosting activity.
     */
    private val viewModel: RFIDCheckoutViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val args by navArgs<RfidCheckoutArgs>()

    private val retryLimit = 3

    /**
     * Assigned in onCreateView; any access before that throws, so observers and click handlers are
     * only wired in onViewCreated.
     */
    private lateinit var binding: FragmentCheckoutRfidBinding
    /**
     * Created in onCreateView. While it is null, ensureNfcEnabled treats NFC as off and
     * runDeactivation cannot switch modes.
     */
    private var rfidReader: NfcTagHandler? = null
    /**
     * One dialog reused for every deactivation prompt. Because noAutoDismiss keeps it open on
     * button taps, each path that shows or replaces it dismisses it explicitly.
     */
    private lateinit var dialog: DialogFragmentHost

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    /**
     * Inflates the layout, wires the toolbar and creates the NFC tag reader.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckoutRfidBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RFIDCheckoutFragment.viewModel
            // Going back does not close at once; with a null action, confirming the leave dialog
            // dismisses this fragment.
            toolbar.setNavigationOnClickListener {
                confirmLeave(null)
            }
            toolbar.menu.findItem(R.id.action_help).apply {
                setLabel(this@RFIDCheckoutFragment.viewModel.scanAgainLabel)
                setOnMenuItemClickListener(MenuItemActionListener(1, this@RFIDCheckoutFragment))
            }
        }
        // Undone in onDismiss and when the help screen reports a result that was not dismissed.
        lockOrientation()
        // The reader gets this fragment as its callback, but it only becomes MainActivity's
        // handler once ensureNfcEnabled runs.
        rfidReader = NfcTagHandler(
            requireActivity(),
            this,
            viewModel.skipLabel,
            viewModel.warningText
        )
        return binding.root
    }

    /**
     * Sets up the result listeners, button actions and observers once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setCheckoutScreen(CheckoutScreen.RFID)
        // noAutoDismiss stops taps on its buttons from closing it, so the handler given in
        // showDeactivationDialog dismisses it itself.
        dialog = DialogFragmentHost(requireContext()).apply {
            noAutoDismiss()
        }
        // If the deactivation error result was not dismissed, deactivation reruns with the error
        // dialog (isError true); if it was dismissed, it reruns with the normal prompt.
        setFragmentResultListener("deactivateError") { _, bundle ->
            runDeactivation(!bundle.getBoolean("isDismissed"))
        }
        setFragmentResultListener(Presenter.RFID_HELP.name) { _, bundle ->
            if (!bundle.getBoolean("isDismissed")) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        setFragmentResultListener(Presenter.RFID_CHECKOUT_ERROR.name) { _, bundle ->
            if (bundle.getBoolean("isDismissed")) {
                // Dismissing the checkout error screen also backs out of this one.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // The empty action means these buttons only start the reader or ask the user to turn on
        // NFC. Scanning itself is driven by the reader callbacks.
        binding.findTagButton.setOnClick {
            ensureNfcEnabled {}
        }
        binding.checkoutItemButton.setOnClick {
            ensureNfcEnabled {}
        }
        binding.deactivateSecurityButton.setOnClick {
            runDeactivation(false)
        }
        binding.checkoutAnotherItemButton.setOnClick {
            ensureNfcEnabled {}
        }
        binding.checkoutFinishButton.setOnClick {
            confirmLeave(null)
        }
        binding.viewCheckedOutItemsButton.setOnClick {
            confirmLeave {
                dismiss()
            }
        }

        // Forces the binding to apply pending changes now rather than on the next frame, so the
        // layout reflects new search results at once.
        viewModel.searchResultSource.observe(viewLifecycleOwner) {
            binding.executePendingBindings()
        }
        // CHECKED_OUT_ITEM leads straight to runDeactivation(false), which either prompts for
        // deactivation or completes the checkout when security is off.
        viewModel.checkoutStateView.observe(viewLifecycleOwner) {
            when (it) {
                CheckoutResult.SET_SCAN_ERROR -> onCheckoutAlreadyCheckedOutError()
                CheckoutResult.CHECKED_OUT_ITEM -> runDeactivation(false)
                else -> Unit
            }
        }
        viewModel.scanMessageSource.observe(viewLifecycleOwner) {
            // A null message is skipped, so clearing the source shows nothing.
            it?.let { message -> Snackbar.make(binding.root, message.text, Snackbar.LENGTH_LONG).show() }
        }
        viewModel.errorEventsData.observe(viewLifecycleOwner) {
            showMessageDialog(requireContext(), it, null)
        }
        // Closes the deactivation prompt once a checkout is in progress; a false value leaves it
        // as it is.
        viewModel.checkoutInProgressSource.observe(viewLifecycleOwner) { isCheckingOut ->
            if (isCheckingOut) {
                dialog.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the NFC settings screen is tracked again.
        sharedViewModel.trackPage(AnalyticsScreenName.RFID_CHECKOUT)
    }

    override fun onPause() {
        // Sent only when the screen is being removed, not on every pause.
        if (isRemoving) parentFragmentManager.setFragmentResult(
            Presenter.RFID_CHECKOUT.name,
            bundleOf("isDismissed" to true)
        )
        super.onPause()
    }

    /**
     * Undoes what the flow set up: it stops the NFC dispatch started in ensureNfcEnabled and
     * releases the lock taken in onCreateView.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (requireActivity() as MainActivity).disableNfcDispatch()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * A tag was read from the NFC reader.
     *
     * @param tag the tag obtained from the NFC reader
     */
    override fun onBarcodeScanned(tag: RfidTag) {
        // Feedback is triggered at once on the calling thread, while the view model is updated
        // inside runOnUiThread, whichever thread the reader calls from.
        triggerFeedback(FeedbackType.CHECKOUT_SUCCESS, requireActivity())
        viewModel.recordEvent(RfidEvent.BARCODE_SCANNED, tag.barcode)
        requireActivity().runOnUiThread {
            viewModel.onBarcodeScanned(tag.barcode)
        }
    }

    override fun onTagReadingError() {
        viewModel.recordEvent(RfidEvent.TAG_READING_ERROR, isError = true)
        requireActivity().runOnUiThread {
            // Shows the view model's prepared reading-error dialog; scan state is not changed
            // here.
            showMessageDialog(requireContext(), viewModel.errorReadingModel, null)
        }
    }

    override fun onTagAlreadyCheckedInError() {
        viewModel.recordEvent(RfidEvent.TAG_ALREADY_CHECKED_IN_ERROR, isError = true)
        requireActivity().runOnUiThread {
            showMessageDialog(requireContext(), viewModel.alreadyCheckedInModel, null)
        }
    }

    override fun onDeactivatedSuccessfully() {
        // Success is recorded and felt as haptic/audio feedback before the confirmation dialog is
        // posted to the UI thread.
        viewModel.recordEvent(RfidEvent.TAG_DEACTIVATED_SUCCESSFULLY)
        triggerFeedback(FeedbackType.CHECKOUT_SUCCESS, requireActivity())
        requireActivity().runOnUiThread {
            showMessageDialog(requireContext(), viewModel.deactivatedModel, null)
        }
    }

    override fun onTagDeactivationNotMatched() {
        // A mismatch only records the event and shows a dialog; the reader mode is not changed
        // here.
        viewModel.recordEvent(RfidEvent.TAG_DEACTIVATION_NOT_MATCHED_ERROR)
        requireActivity().runOnUiThread {
            showMessageDialog(requireContext(), viewModel.deactivationMismatchModel, null)
        }
    }

    override fun onDeactivationError() {
        // The current retry count goes along with the event. Then runDeactivation(true) shows the
        // error dialog, whose retry button restarts deactivation.
        viewModel.recordEvent(RfidEvent.TAG_DEACTIVATION_ERROR, viewModel.retryCount.toString())
        requireActivity().runOnUiThread {
            runDeactivation(true)
        }
    }

    /**
     * Runs [onEnabled] only when the NFC adapter is enabled; otherwise asks
     * the user to turn NFC on.
     *
     * @param onEnabled runs only if the NFC adapter is enabled
     */
    private fun ensureNfcEnabled(onEnabled: (() -> Unit)) {
        // Reading the NFC state also registers this reader as MainActivity's nfcTagHandler. With
        // no reader, the result is false and the turn-on dialog appears.
        val nfcEnabled = rfidReader?.let { reader ->
            (reader.activity as MainActivity).apply {
                nfcTagHandler = reader
            }.isNfcEnabled()
        } ?: false
        when {
            // The reader is (re)started after the action, so a tag still held is read again in the mode it set.
            nfcEnabled -> onEnabled().also { (requireActivity() as MainActivity).enableNfcDispatch() }
            else -> showChoiceDialog(
                requireContext(),
                DialogMessage(
                    viewModel.translate(CheckoutStringKey.CHECKOUT_NFC_TURN_ON_TITLE.key),
                    viewModel.translate(CheckoutStringKey.CHECKOUT_NFC_TURN_ON_MESSAGE.key),
                    viewModel.translate(CheckoutStringKey.CHECKOUT_NFC_TURN_ON_BUTTON_TITLE.key)
                ),
                null,
                {
                    // Opens the system wireless settings; the user has to tap the button again
                    // after coming back.
                    startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                },
                {
                    it.dismiss()
                }
            )
        }
    }

    /**
     * Starts the deactivation of the item's security tag by switching the
     * NFC reader to write mode, or finishes the checkout when no deactivation is required.
     *
     * @param isError whether the deactivation error dialog should be shown
     */
    private fun runDeactivation(isError: Boolean): Unit = ensureNfcEnabled {
        // Errors get a translated title, description and retry label; otherwise the view model's
        // regular deactivation message is used.
        val deactivationMessage = if (isError) {
            DialogMessage(
                viewModel.translate(CheckoutStringKey.CHECKOUT_DEACTIVATE_ERROR_TITLE.key),
                viewModel.translate(CheckoutStringKey.CHECKOUT_DEACTIVATE_ERROR_DESCRIPTION.key),
                viewModel.translate(DialogStringKey.RETRY.key)
            )
        } else {
            viewModel.dialogModel
        }
        // Only when security is enabled does the reader switch to write mode; otherwise the
        // checkout completes at once.
        if (viewModel.securityEnabled) {
            viewModel.recordEvent(RfidEvent.DEACTIVATION_REQUIRED)
            when {
                isError -> {
                    // The shared dialog is closed first so that the error dialog is the only
                    // prompt on screen.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // Retry goes back through runDeactivation(false), so NFC is checked again and
                    // the regular prompt replaces the error.
                    showMessageDialog(requireContext(), deactivationMessage, null, {
                        runDeactivation(false)
                    })
                }
                else -> showDeactivationDialog(deactivationMessage)
            }
            // Dispatch is stopped here, and ensureNfcEnabled enables it again right after this
            // block returns, so the reader restarts in WRITE mode.
            rfidReader?.run {
                mode = NfcMode.WRITE
                (activity as MainActivity).disableNfcDispatch()
            }
        } else {
            viewModel.recordEvent(RfidEvent.DEACTIVATION_NOT_REQUIRED)
            // With no security tag to deactivate, the item is treated as checked out right away.
            viewModel.onCheckoutSuccessful()
        }
    }

    private fun showDeactivationDialog(message: DialogMessage) {
        // The reused dialog is closed before it is shown with the new message.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        dialog.showMessage(message) {
            it.dismiss()
        }
    }

    /**
     * Asks the user to confirm leaving the checkout; without [onLeave] the dialog is dismissed.
     */
    private fun confirmLeave(onLeave: (() -> Unit)?) {
        val title = viewModel.translate(CheckoutStringKey.CHECKOUT_LEAVE_TITLE.key)
        // The count is the size of checkedOutItems, or 0 when that list is null, and it picks
        // between the ONE and OTHER message keys.
        val checkedOutMessage = viewModel.getPluralString(
            hashMapOf(
                CountCategory.ONE to CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_PRIMARY_ONE.key,
                CountCategory.OTHER to CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_PRIMARY_MANY.key
            ),
            viewModel.checkedOutItems.value?.size ?: 0,
            hashMapOf("nonBreakingSpace" to " \u00a0 ")
        )
        // listOfNotNull drops a missing part, so with no secondary text the message is only the
        // count line; otherwise the two are separated by a blank line.
        val message = listOfNotNull(checkedOutMessage, viewModel.leaveMessageSecondary).joinToString("\n\n")
        val finishText = viewModel.translate(CheckoutStringKey.CHECKOUT_FINISH_TEXT.key)
        val cancelText = viewModel.translate(DialogStringKey.CANCEL.key)
        showChoiceDialog(
            requireContext(),
            DialogMessage(title, message, finishText, cancelText),
            null,
            {
                // With no onLeave action, confirming closes this fragment;
                // viewCheckedOutItemsButton passes dismiss() explicitly.
                if (onLeave != null) {
                    onLeave()
                } else {
                    dismiss()
                }
            },
            {
                // Cancel only closes the confirmation dialog and leaves the checkout running.
                it.dismiss()
            }
        )
    }

    /**
     * Shows an error for an item that is already checked out.
     */
    private fun onCheckoutAlreadyCheckedOutError() = showMessageDialog(
        requireContext(),
        DialogMessage(
            viewModel.translate(CommonStringKey.ERROR.key),
            viewModel.translate(CheckoutStringKey.CHECKOUT_ERROR_ALREADY_CHECKED_OUT_TEXT.key),
            viewModel.translate(ButtonStringKey.OKAY.key)
        ),
        null
    )
}
