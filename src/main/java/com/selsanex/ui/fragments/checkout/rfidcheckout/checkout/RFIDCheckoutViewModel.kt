/*
 * Drives the RFID checkout screen. A scanned tag barcode is looked up and checked out through the
 * base CheckoutViewModel, and the item then waits in pendingItem while its security tag is
 * deactivated. A successful deactivation reported to recordEvent moves that item into
 * checkedOutItems. scanState is the one state value the flow sets, and several LiveData values the
 * screen shows are mapped from it, while checkoutStateView reacts to the base class's search and
 * checkout results. Flow steps are gathered in messageBuffer and logged as one block when a flow
 * ends or an error is reported.
 */
package com.selsanex.ui.fragments.checkout.rfidcheckout.checkout

import androidx.camera.lifecycle.b_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.cards.CardsStorageImpl as CardsStorage
import com.selsanex.core.datamodels.CheckedOutDisplayItem
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.google.android.play.core.appupdate.d_2
import analytics.AnalyticsTracker as DataSource
import app.rating.DialogMessage
import dismiss.ManualDismissHandler
import app.bib.coroutines.BibManagerImpl as LibraryInfoProvider
import app.strings.CheckoutStringKey
import app.strings.CommonStringKey
import app.strings.LocaleProvider
import app.strings.SavedLocaleProvider
import app.logging.CrashLogger as MessageBuffer
import logging.ScanSession
import app.checkout2.StatusMessage as SettingsActions
import app.support.CheckoutRouter
import app.support.CheckoutRouter as Router
import app.callbacks2.s_2
import app.callbacks2.CheckoutResult
import app.features.LibraryFeatures as FeatureFlagProvider
import app.features.LocalizedStrings
import app.features.Translator
import rfidcheckout.CancelLabelSupplier
import rfidcheckout.CheckoutStateMapper
import rfidcheckout.ConfirmLabelSupplier
import errors.ErrorEvent
import rfidcheckout.ErrorTextSupplier
import rfidcheckout.HelpLinkSupplier
import rfidcheckout.LeaveLabelSupplier
import rfidcheckout.MessageTextSupplier
import rfidcheckout.NoSecurityTextSupplier
import rfidcheckout.ScanAgainLabelSupplier
import rfidcheckout.ScanState
import rfidcheckout.ScanStateMapper
import rfidcheckout.SecondaryLabelSupplier
import rfidcheckout.SecurityEnabledSupplier
import rfidcheckout.SkipLabelSupplier
import rfidcheckout.SuccessTextSupplier
import rfidcheckout.TitleTextSupplier
import rfidcheckout.WarningTextSupplier
import storage.SharedPreferenceStorage
import app.camera.internal.i0_2
import androidx.lifecycle.MediatorLiveData
import app.checkout2.StatusMessage as RfidEvent
import app.navigation.CheckoutState
import app.strings.DialogStringKey
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import kotlinx.coroutines.launch
import screens.CheckoutScreen

class RFIDCheckoutViewModel(
    dismissHandler: ManualDismissHandler,
    bibManager: LibraryInfoProvider,
    factory: SearchResultsFactory,
    sharedPreferenceStorage: SharedPreferenceStorage,
    dataSource: DataSource,
    localizer: LocalizedStrings,
    checkoutNavigator: CheckoutRouter,
    savedLocaleProvider: SavedLocaleProvider,
    val messageBuffer: MessageBuffer,
    cardsStorage: CardsStorage,
    featureFlagProvider: FeatureFlagProvider,
) : CheckoutViewModel(
    strings = localizer,
    actionHandler = dismissHandler,
    dataSource = checkoutNavigator,
    bibManager = bibManager,
    searchResultsFactory = factory,
    sharedPreferenceStorage = sharedPreferenceStorage,
    analyticsTracker = dataSource,
    featureFlagProvider = featureFlagProvider,
    cardsStorage = cardsStorage
) {
    var scanSession: ScanSession? = null
    var scanCount = 0

    val translator: Translator = localizer
    val router: Router = checkoutNavigator
    val localeProvider: LocaleProvider = savedLocaleProvider

    /**
     * Each of these texts is built by its supplier from this view model on first read and then
     * cached for the view model's life.
     */
    val titleText by lazy(TitleTextSupplier(this))
    val messageText by lazy(MessageTextSupplier(this))
    val cancelLabel by lazy(CancelLabelSupplier(this))
    val scanAgainLabel by lazy(ScanAgainLabelSupplier(this))
    val leaveLabel by lazy(LeaveLabelSupplier(this))
    val secondaryLabel by lazy(SecondaryLabelSupplier(this))
    val confirmLabel by lazy(ConfirmLabelSupplier(this))
    val skipLabel by lazy(SkipLabelSupplier(this))
    val warningText by lazy(WarningTextSupplier(this))
    val securityEnabled by lazy(SecurityEnabledSupplier(this))
    val noSecurityText by lazy(NoSecurityTextSupplier(this))
    val successText by lazy(SuccessTextSupplier(this))
    val helpLink by lazy(HelpLinkSupplier(this))
    val errorText by lazy(ErrorTextSupplier(this))

    /**
     * Starts at Idle. dialogState, flowState, scanPrompt, scanLabel and scanHint are all mapped
     * from it, so one assignment here refreshes every one of them.
     */
    val scanState = MutableLiveData<ScanState>(ScanState.Idle)
    val dialogState = scanState.map(b_2(5))

    /**
     * Holds the item checked out in the current flow until onCheckoutSuccessful appends it to
     * checkedOutItems.
     */
    val _pendingItem = MutableLiveData<CheckedOutDisplayItem>()
    val pendingItem = _pendingItem

    val _errorEvents = MutableLiveData<ErrorEvent>()
    val errorEvents = _errorEvents

    val flowState = scanState.map(ScanStateMapper(this, 0))
    /**
     * Starts as an empty list. onCheckoutSuccessful adds to this same list and then assigns it
     * back, and that assignment is what notifies observers and the count and summary derived
     * below.
     */
    val checkedOutItems = MutableLiveData<MutableList<CheckedOutDisplayItem>>(mutableListOf())
    val checkedOutItemsData = checkedOutItems

    val checkedOutCount =
        checkedOutItemsData.map(i0_2(6))

    val checkedOutSummary =
        checkedOutCount.map(CheckoutStateMapper(this, 0))
    val scanPrompt = scanState.map(ScanStateMapper(this, 1))
    val scanLabel = scanState.map(s_2(8, this))
    val scanHint = scanState.map(CheckoutStateMapper(this, 1))

    /**
     * Evaluated once, when the view model is constructed, with the nonBreakingSpace argument
     * supplied, so later reads always return the same string.
     */
    val leaveMessage: String = d_2.K(
        this,
        CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_SECONDARY.key,
        mapOf(Pair("nonBreakingSpace", " \u00a0 "))
    )

    // Adds a line to the message buffer; when print is set the buffer is logged and cleared.
    @Synchronized
    fun appendMessage(key: SettingsActions, message: String? = null, print: Boolean = false) {
        // Example: a key whose text is "Read (message)", given "tag 7", yields "Read tag 7". With
        // a null message, the key text is used as it is.
        val line = if (message != null) key.text.replace("(message)", message) else key.text
        // Every line is prefixed with a newline, so a flushed block starts with a blank line.
        messageBuffer.text = messageBuffer.text + "\n" + line
        if (print) {
            messageBuffer.logger.log(messageBuffer.text)
            // Cleared after logging, so the next flow's log starts empty instead of repeating this
            // one.
            messageBuffer.text = ""
        }
    }

    /**
     * Idle and Scanning get the first-scan title and text. The text depends on securityEnabled.
     * Any other state, including a null value, gets the scan-again title and the security text.
     * The only button is always Cancel.
     */
    fun createDialogModel(): DialogMessage {
        val dialogState = dialogState

        return DialogMessage(
            title = when (dialogState.value) {
                ScanState.Idle, ScanState.Scanning -> translate(CheckoutStringKey.CHECKOUT_DIALOG_TITLE_TEXT.key)
                else -> translate(CheckoutStringKey.CHECKOUT_SCAN_AGAIN_DIALOG_TITLE.key)
            },
            description = when (dialogState.value) {
                ScanState.Idle, ScanState.Scanning -> if (securityEnabled) {
                    translate(CheckoutStringKey.CHECKOUT_SCAN_DIALOG_TEXT.key)
                } else {
                    translate(CheckoutStringKey.CHECKOUT_NO_SECURITY_SCAN_DIALOG_TEXT.key)
                }

                else -> translate(CheckoutStringKey.CHECKOUT_SECURITY_DIALOG_TEXT.key)
            },
            positiveActionText = translate(CommonStringKey.CANCEL.key)
        )
    }

    /**
     * Logs the finished flow and flushes the buffer before marking the state Completed. If
     * pendingItem is null, the list is still reassigned, but no item is added.
     */
    fun onCheckoutSuccessful() {
        appendMessage(SettingsActions.SUCCESSFUL_FLOW, print = true)
        scanState.value = ScanState.Completed
        val data = pendingItem.value
        val items = checkedOutItems
            .run {
                value ?: mutableListOf<CheckedOutDisplayItem>()
            }
        if (data != null) {
            items.add(data)
        }
        checkedOutItems.value = items
    }

    /**
     * Reads the mapped dialogState, not scanState. Scanning or Pausing go back to Idle, Done and
     * Leaving swap with each other (Done → Leaving → Done), and any other state is left unchanged.
     */
    fun advanceScanState() {
        val value = dialogState.value
        val flag = value == ScanState.Scanning || value == ScanState.Pausing
        val state = scanState
        if (flag) {
            state.value = ScanState.Idle
            return
        }
        if (value == ScanState.Done) {
            state.value = ScanState.Leaving
            return
        }
        if (value == ScanState.Leaving) {
            state.value = ScanState.Done
        }
    }

    /**
     * Every text in this class goes through this, so a missing key yields the base class's
     * placeholder instead of failing.
     */
    fun translate(key: String): String = getStringOrPlaceholder(key)

    /** The screen this model runs (RFIDCheckoutFragment sets RFID). */
    var checkoutScreen = CheckoutScreen.BARCODE
        private set

    /**
     * The only way to change checkoutScreen from outside, since its setter is private.
     */
    fun setCheckoutScreen(screen: CheckoutScreen) {
        checkoutScreen = screen
    }

    /** Failed attempts to deactivate the current item's security. */
    var retryCount = 0

    /**
     * Rebuilt on each read, so it reflects the state at the moment the dialog is shown.
     */
    val dialogModel: DialogMessage get() = createDialogModel()
    val leaveMessageSecondary: String get() = leaveMessage

    /**
     * Each of these passes its key as its own default, so a missing translation shows the key
     * text.
     */
    val errorReadingModel get() = errorDialog(CheckoutStringKey.CHECKOUT_SCAN_ERROR_DIALOG_TEXT.key)
    val alreadyCheckedInModel get() = errorDialog(CheckoutStringKey.CHECKOUT_ERROR_ALREADY_CHECKED_OUT_TEXT.key)
    val deactivationMismatchModel get() = errorDialog(CheckoutStringKey.CHECKOUT_TAG_NOT_MATCHED_TEXT.key)
    /**
     * Uses the cached successText, which is computed once. The title and button are translated on
     * each read.
     */
    val deactivatedModel
        get() = DialogMessage(
            translate(CheckoutStringKey.CHECKOUT_ITEM_CHECKED_OUT_TITLE.key), successText, translate(DialogStringKey.OKAY.key)
        )

    /**
     * Title and button are fixed. Only the body depends on the key.
     */
    private fun errorDialog(key: String) =
        DialogMessage(translate(CommonStringKey.ERROR.key), getStringOrDefault(key, key), translate(DialogStringKey.OKAY.key))

    /**
     * A tag's barcode is looked up as a scanned one is (CheckoutViewModel.onBarcodeScanned); the
     * item found is then checked out (checkoutStateView).
     */
    fun onBarcodeScanned(barcode: String) {
        // Set before the lookup is started, so any observer of the mapped states sees Scanning for
        // the whole lookup.
        scanState.value = ScanState.Scanning
        onBarcodeScanned(Outcome.Success(BarcodeScannerResponse(null, barcode)))
    }

    /**
     * A found item is checked out at once; an unknown barcode is an error. CHECKED_OUT_ITEM once
     * the item is out (its security is deactivated next: Pausing); SET_SCAN_ERROR when it is
     * already checked out (409); other failures are errors.
     */
    val checkoutStateView = MediatorLiveData<CheckoutResult>().apply {
        // A null search result means the barcode matched nothing. A match has its second component
        // passed to checkoutBib, which starts the checkout that checkoutStatus later reports.
        addSource(searchResultSource) { found ->
            if (found != null) checkoutBib(found.second)
            else _errorEvents.value = ErrorEvent(CheckoutStringKey.CHECKOUT_BARCODE_ERROR.key)
        }
        // A conflict is recognised only when the error message equals the translated
        // CHECKOUT_CONFLICT_409 text. Any other error, with a null message turned into an empty
        // string, becomes an error event. Other states are ignored.
        addSource(checkoutStatus) { state ->
            when (state) {
                is CheckoutState.Success -> {
                    // Stored before the state moves to Pausing, so the item is in place when a
                    // later deactivation success calls onCheckoutSuccessful.
                    _pendingItem.value = state.value
                    scanState.value = ScanState.Pausing
                    value = CheckoutResult.CHECKED_OUT_ITEM
                }
                is CheckoutState.Error ->
                    if (state.message == translate(CheckoutStringKey.CHECKOUT_CONFLICT_409.key)) value = CheckoutResult.SET_SCAN_ERROR
                    else _errorEvents.value = ErrorEvent(state.message.orEmpty())
                else -> Unit
            }
        }
    }

    /**
     * Each event's message is used as a string key with itself as default, so a raw message with
     * no matching key is shown unchanged.
     */
    val errorEventsData = errorEvents.map { errorDialog(it.message) }

    /**
     * Logs a step of the flow (errors flush the log). A failed deactivation counts as a retry; a
     * deactivated tag completes the checkout. Called from the reader's thread, so state changes go
     * to the main thread.
     */
    fun recordEvent(event: RfidEvent, message: String? = null, isError: Boolean = false) {
        // Example: two failed deactivations then a success leave retryCount at 1, 2 and then 0.
        // The failures are also appended to the log.
        if (event == RfidEvent.TAG_DEACTIVATION_ERROR) retryCount++
        if (event == RfidEvent.TAG_DEACTIVATED_SUCCESSFULLY) {
            retryCount = 0
            // The success event itself is not appended here. onCheckoutSuccessful logs
            // SUCCESSFUL_FLOW and flushes instead.
            d_2.L(this).launch { onCheckoutSuccessful() }
        } else {
            // isError is passed as print, so an error event flushes the whole buffer with this
            // line last.
            appendMessage(event, message, isError)
        }
    }
}
