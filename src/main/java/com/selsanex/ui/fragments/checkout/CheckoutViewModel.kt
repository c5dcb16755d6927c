/*
 * Drives the checkout screen. A barcode from the camera or from manual entry reaches
 * onBarcodeScanned, which rejects a code the current user already checked out this session,
 * rejects an unsupported format and skips a repeated or empty value. Any other code starts a bib
 * lookup, whose pair of bib and format goes to _searchResult. checkoutBib then builds a
 * CheckoutRequest from that format's metadataId and selectedBarcode and calls the checkout API
 * through BibManagerImpl. Its outcome goes to checkoutStatus, from which the loading, error,
 * success and dialog values are mapped. Successful items are kept per account in _checkedOutItems,
 * which feeds the item count and its text.
 */
package com.selsanex.ui.fragments.checkout

import androidx.activity.e_2
import androidx.lifecycle.MutableLiveData as u_2
import androidx.lifecycle.d
import androidx.lifecycle.j

import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.CheckedOutItem
import com.selsanex.core.datamodels.CheckoutDataModel
import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.google.android.play.core.appupdate.d_2

import app.strings.CheckoutStringKey
import app.strings.LocalizableError
import app.strings.SettingsStringKey

import app.features.CountCategory
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.Translator

import dismiss.DismissHandler
import dismiss.ManualDismissHandler

import app.checkout.BarcodeErrorType
import app.checkout.CheckoutSelection
import app.checkout.CheckoutTitleMapper
import app.checkout.ScannerMode
import app.checkout.MultiAccountCheck
import app.checkout.CheckoutNoItemsSupplier
import app.checkout.CheckoutBarcodeHintSupplier
import app.checkout.ScanHelpTextProvider
import app.checkout.HelpTextProvider
import app.checkout.KeyboardIconTextProvider
import app.checkout.FlashlightOnTextProvider

import app.messages.CheckoutMessage

import app.cards.CardsStorageImpl

import analytics.AnalyticsTracker as CoroutineLauncher
import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsSource
import analytics.LoadState

import app.bib.coroutines.BibManagerImpl

import app.network.BibRepository

import app.prefs.UserPreferences

import app.support.CheckoutRouter
import app.support.CheckoutRouter as CheckoutRouterImpl
import app.navigation.CheckoutState

import app.shelves.ShelfResult

import app.barcode.BarcodeFormat

import app.ui.util.BarcodeFormatMapper
import app.ui.util.StatusTone

import androidx.lifecycle.map

import kotlinx.coroutines.launch

/**
 * Open, so it can be subclassed. Translator and DismissHandler members are forwarded to strings
 * and actionHandler by Kotlin interface delegation.
 */
open class CheckoutViewModel(
    private val strings: LocalizedStrings,
    private val actionHandler: ManualDismissHandler,
    dataSource: CheckoutRouterImpl,
    bibManager: BibManagerImpl,
    private val searchResultsFactory: SearchResultsFactory,
    sharedPreferenceStorage: UserPreferences,
    private val analyticsTracker: CoroutineLauncher,
    featureFlagProvider: LibraryFeatures,
    cardsStorage: CardsStorageImpl
) : BaseViewModel(cardsStorage, strings, sharedPreferenceStorage),
    Translator by strings,
    DismissHandler by actionHandler {

    /**
     * Only assigned in the unsupported-format branch of onBarcodeScanned. A later read of the same
     * value skips the invalid-code message, and also skips the bib lookup if its format is
     * accepted.
     */
    var lastScannedBarcode: String? = null

    /**
     * The barcode of the bib that is about to be checked out.
     */
    var selectedBarcode: String? = null

    /**
     * The constructor parameter held under the CheckoutRouter type; only findBib is called on it
     * here.
     */
    private val dataSource: CheckoutRouter = dataSource

    /**
     * Held as a BibRepository, but checkoutBib casts it back to BibManagerImpl to reach
     * safeApiCall, bibApi and dispatcher.
     */
    private val checkoutService: BibRepository = bibManager

    /**
     * Each of these texts is looked up from its localized key on first read and kept after that.
     */
    val viewTitleText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_VIEW_TITLE.key) }

    private val helpTaskKeys by lazy {
        listOf(
            CheckoutStringKey.CHECKOUT_VIEW_HELP_TASK_SCAN_TEXT.key,
            CheckoutStringKey.CHECKOUT_VIEW_HELP_TASK_MANUAL_TEXT.key,
            CheckoutStringKey.CHECKOUT_VIEW_HELP_TASK_COMPLETED_TEXT.key
        )
    }

    val barcodeHintText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_VIEW_BARCODE_HINT.key) }

    val dueDateText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_DUE_DATE.key) }

    val listTitleText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_LIST_TITLE.key) }

    val successMessageText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_SUCCESS_MESSAGE.key) }

    val listDueDateLabelText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_LIST_DUE_DATE_LABEL.key) }

    val listSuccessText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_LIST_SUCCESS_MESSAGE_TEXT.key) }

    private val listFilterText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_LIST_FILTER_TEXT.key) }

    val successWithDueDateText by lazy {
        getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_SUCCESS_MESSAGE_WITH_DUE_DATE.key)
    }

    val helpScanText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_VIEW_HELP_TASK_SCAN_TEXT.key) }

    val helpManualText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_VIEW_HELP_TASK_MANUAL_TEXT.key) }

    val helpCompletedText by lazy {
        getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_VIEW_HELP_TASK_COMPLETED_TEXT.key)
    }

    val acceptText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_VIEW_ACCEPT_TEXT.key) }

    val cancelText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_VIEW_CANCEL_TEXT.key) }

    val bookListTitleText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_VIEW_BOOK_LIST_TITLE.key) }

    /**
     * Becomes the error state's message when the checkout call fails with ShelfResult.SignedOut.
     */
    val signedOutErrorMessage: String by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_ERROR_TEXT.key) }

    val bookEmptyTitleText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_VIEW_BOOK_EMPTY_TITLE.key) }

    val bookDescriptionText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_VIEW_BOOK_DESCRIPTION.key) }

    val noBarcodeText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_NO_BARCODE_MESSAGE.key) }

    /** The error screen's texts: a failed checkout, or a failed deactivation of the security. */
    val errorTitleText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_ERROR_TITLE.key) }
    val errorMessageText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_ERROR_MESSAGE.key) }
    val securityErrorTitle by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_TITLE.key) }
    val securityErrorMessage by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_DESCRIPTION.key) }

    /**
     * Barcode formats accepted by the checkout scanner.
     */
    val barcodeFormats: Set<BarcodeFormat> by lazy {
        // onBarcodeScanned accepts a response only if its type is null or equals the flag that
        // BarcodeFormatMapper gives for one of these three formats.
        setOf(
            BarcodeFormat.UPC_A,
            BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8,
        )
    }

    /**
     * Current scanner operating mode. Starts as [ScannerMode.SCANNER].
     */
    private val _scannerMode = u_2(ScannerMode.SCANNER)

    /**
     * The same MutableLiveData object, not a read-only view. SCANNER or MANUAL decides whether
     * scan messages and the scan button are used, or whether showBarcodeError reports an invalid
     * code.
     */
    val scannerModeSource = _scannerMode

    /**
     * The bib and format found for the scanned barcode.
     */
    private val _searchResult = u_2<Pair<SearchBibData, BibAvailabilityFormat>?>()

    val searchResultSource = _searchResult

    /**
     * One checkout at a time. checkoutBib puts it in Loading first, and back in Idle when no
     * request can be built.
     */
    val checkoutStatus = u_2<CheckoutState<CheckedOutItem>>(CheckoutState.Idle)

    val checkoutSuccessState = checkoutStatus.map { it is CheckoutState.Success }

    /**
     * Holds the latest scan feedback: already checked out, invalid code, a scanner error or bib
     * not found. clearState passes null.
     */
    private val _scanMessage = u_2<CheckoutMessage?>()

    val scanMessageSource = _scanMessage

    /**
     * Also serves as the pause flag: onBarcodeDetected ignores reads while
     * showScanButtonSource.d() is true, and updateScannerVisibility passes false to resume.
     */
    private val _showScanButton = u_2<Boolean>()

    val showScanButtonSource = _showScanButton

    /**
     * Items checked out in this session, keyed by account id.
     */
    private val _checkedOutItems = u_2<MutableMap<Long, MutableList<CheckedOutItem>>>(mutableMapOf())

    val checkedOutItemsSource = _checkedOutItems

    @Suppress("UNCHECKED_CAST")
    val checkedOutItemsByAccount = checkedOutItemsSource.map { CheckoutTitleMapper(this, 0).apply(it) as List<CheckedOutItem> }

    val userListData = u_2<CheckoutSelection>()

    /**
     * Counts only the current user's list. For example, {5: [a, b], 7: [c]} with currentUserId 5
     * gives 2. A missing key gives 0.
     */
    val totalItemsCount = checkedOutItemsSource.map {
        it[sharedPreferenceStorage.currentUserId]?.size ?: 0
    }

    /**
     * The count is passed to formatCountString with one key per CountCategory.
     * DisplayCheckedOutItemsViewModel.updateItemCountText builds the same map.
     */
    val itemCountText = totalItemsCount.map { count ->
        formatCountString(
            hashMapOf(
                CountCategory.ZERO to CheckoutStringKey.CHECKOUT_ITEM_COUNT_ZERO.key,
                CountCategory.ONE to CheckoutStringKey.CHECKOUT_ITEM_COUNT_ONE.key,
                CountCategory.OTHER to CheckoutStringKey.CHECKOUT_ITEM_COUNT_MANY.key
            ), count
        )
    }

    val hasCheckedOutItems = totalItemsCount.map { it > 0 }

    /**
     * Fed only by ShelfResult.Pending in checkoutBib, together with an error state.
     */
    private val _pendingMessage = u_2<String>()

    val pendingMessage = _pendingMessage

    private val showCheckoutBanner by lazy { featureFlagProvider.showCheckoutBanner }

    /**
     * loadAvatarStyle runs only when the banner flag from LibraryFeatures is on.
     */
    init {
        if (showCheckoutBanner) {
            loadAvatarStyle()
        }
    }

    /**
     * isCheckingOut, checkoutInProgress and checkoutInProgressSource all name this same object, so
     * whatever goes to one is seen through all three.
     */
    private val _isCheckingOut = u_2<Boolean>()

    val isCheckingOut = _isCheckingOut

    /** Set when the finished-checkout screen is left (done or back): the checkout screens close their prompts. */
    val checkoutInProgress = _isCheckingOut
    val checkoutInProgressSource = checkoutInProgress

    /** The checkout screen's toolbar: its labels (read once) and whether it offers the account switch. */
    val torchLabel = lazy(FlashlightOnTextProvider(this))
    val manualEntryLabel = lazy(KeyboardIconTextProvider(this))
    val helpLabel = lazy(HelpTextProvider(this))
    val scanHelpText = lazy(ScanHelpTextProvider(this))
    val barcodeHint = lazy(CheckoutBarcodeHintSupplier(this))
    val noItemsText = lazy(CheckoutNoItemsSupplier(this))
    val showSwitch = lazy(MultiAccountCheck(featureFlagProvider))

    /** The checkout screen's names for the scanner's state. */
    val scannerMode = scannerModeSource
    val scanButtonVisible = showScanButtonSource
    /**
     * Only the message's text is exposed; a null message gives null text.
     */
    val scanMessage = scanMessageSource.map { it?.text }
    val errorMessage = u_2<String?>()
    val barcodeErrorText = u_2<String?>()

    /** The checkout screen's states: its ui state (the checkout's), loading, a failure's message, the item checked out. */
    val uiState = checkoutStatus
    val loadingState = checkoutStatus.map { it is CheckoutState.Loading }
    /**
     * Error gives its message and Success gives the checked-out item; every other state gives
     * null.
     */
    val errorState = checkoutStatus.map { (it as? CheckoutState.Error)?.message }
    val dialogMessage = checkoutStatus.map { (it as? CheckoutState.Success)?.value }

    fun buildLibraryCardTextForAccessibility(): String = buildAccountAccessibilityText()

    /** The camera screen's render trace (START before its view is made, FINISH once it is set up). */
    fun logRender(phase: LoadState) =
        analyticsTracker.trackRender(AnalyticsCategory.CHECKOUT, AnalyticsAction.CHECKOUT_RENDER, phase, AnalyticsSource.NATIVE)

    /** The torch as the user last asked for it (the camera follows it). */
    val torchOn = u_2(false)

    /**
     * Passes true unless torchOn.d() returns true, so both false and null lead to true.
     */
    fun toggleTorch() = torchOn.j(torchOn.d() != true)

    /** Scanning stops while a dialog covers the camera; the scan button then brings it back. */
    fun setScanning(scanning: Boolean) = updateScannerVisibility(!scanning)

    /**
     * A barcode the camera (or the manual entry) read: handled as a successful scan, and scanning
     * stops until the scan button is used again (so the frames that follow don't repeat it). Null,
     * or a read while scanning is stopped, is ignored.
     */
    fun onBarcodeDetected(barcode: String?) {
        // Checked before anything else, so while the pause flag holds, neither the
        // already-checked-out test nor a lookup runs.
        if (barcode == null || showScanButtonSource.d() == true) return
        _showScanButton.j(true)
        onBarcodeScanned(Outcome.Success(BarcodeScannerResponse(null, barcode)))
    }

    /**
     * Formats the signed-in key with the display name under "name" (empty when there is none),
     * then passes it with the change-account text to e_2.k.
     */
    fun buildAccountAccessibilityText(): String {
        val signedInKey = SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key
        val nameToken = sharedPreferenceStorage.userDisplayName ?: ""
        return e_2.k(
            d_2.K(strings, signedInKey, hashMapOf("name" to nameToken)),
            strings.getStringOrPlaceholder(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key)
        )
    }

    /**
     * 0 when totalItemsCount.d() gives null.
     */
    fun checkedOutItemCount(): Int = totalItemsCount.d() ?: 0

    /**
     * Passes null, a fresh empty map and Idle, which clears all accounts' items, not just the
     * current user's. lastScannedBarcode and selectedBarcode keep their values.
     */
    fun clearState() {
        _scanMessage.j(null)
        _searchResult.j(null)
        _checkedOutItems.j(mutableMapOf())
        checkoutStatus.j(CheckoutState.Idle)
    }

    /**
     * A successful read passes three checks in order: already checked out for the current user, a
     * supported format, then a non-empty value different from lastScannedBarcode. Only a value
     * passing all three starts a lookup. An error outcome only yields a BARCODE_NOT_DETECTED
     * message. Scanner mode and the scan button stay untouched.
     */
    fun onBarcodeScanned(outcome: Outcome<BarcodeScannerResponse, LocalizableError>) {
        when (outcome) {
            is Outcome.Success -> {
                val response = outcome.value
                val barcodeValue = response?.barcodeValue
                // Looks only at the current user's list; with no map or no list for that user,
                // this is false.
                val alreadyCheckedOut = checkedOutItemsSource.d()
                    ?.get(sharedPreferenceStorage.currentUserId)
                    ?.any { item -> item.barcode == response?.barcodeValue } ?: false

                if (alreadyCheckedOut) {
                    _scanMessage.j(
                        CheckoutMessage(
                            text = getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_ERROR_ALREADY_CHECKED_OUT_TEXT.key),
                            suppressedBarcode = null,
                            accessibilityText = StatusTone.NEUTRAL
                        )
                    )
                    // In MANUAL mode the scan button is left as it was.
                    if (scannerModeSource.d() == ScannerMode.SCANNER) _showScanButton.j(true)
                    return
                }

                // A response without a type is treated as a supported format.
                val type = response?.type
                // For example, a type equal to BarcodeFormatMapper.toBarcodeFlag(EAN_13) passes. A
                // type matching none of the three formats takes the invalid branch below.
                val isValidFormat = type == null ||
                    barcodeFormats.any { BarcodeFormatMapper.toBarcodeFlag(it) == type }
                if (isValidFormat) {
                    // An empty or null value, or one equal to lastScannedBarcode, starts no lookup
                    // and only asks for the scan button.
                    if (!barcodeValue.isNullOrEmpty() && barcodeValue != lastScannedBarcode) {
                        // selectedBarcode is assigned in the same coroutine just before the lookup
                        // result is handed over, so a later checkoutBib pairs that barcode with
                        // that result.
                        d_2.L(this).launch {
                            // Looks up the bib for the scanned barcode.
                            selectedBarcode = barcodeValue
                            _searchResult.j(dataSource.findBib(barcodeValue, searchResultsFactory))
                        }
                    } else {
                        _showScanButton.j(true)
                    }
                } else {
                    if (scannerModeSource.d() == ScannerMode.SCANNER) {
                        val previousBarcode = lastScannedBarcode
                        // The message is only built when this invalid value differs from the
                        // previous one, so the same bad code read twice in a row produces it once.
                        if (previousBarcode == null || previousBarcode != response?.barcodeValue) {
                            _scanMessage.j(
                                CheckoutMessage(
                                    text = d_2.K(
                                        this,
                                        CheckoutStringKey.CHECKOUT_INVALID_CODE.key,
                                        hashMapOf("libraryName" to libraryName)
                                    ),
                                    suppressedBarcode = null
                                )
                            )
                        }
                    }
                    // Recorded after the comparison above. Because this is the only assignment, a
                    // later accepted-format scan of the same value is also stopped at the value
                    // check.
                    lastScannedBarcode = barcodeValue
                    // In MANUAL mode the invalid code is reported as BIB_NOT_FOUND through
                    // showBarcodeError, with an empty string when the value was null.
                    if (scannerModeSource.d() == ScannerMode.MANUAL) {
                        showBarcodeError(lastScannedBarcode ?: "")
                    }
                    if (scannerModeSource.d() == ScannerMode.SCANNER) {
                        _showScanButton.j(true)
                    }
                }
            }

            is Outcome.Error -> {
                val error = outcome.value
                _scanMessage.j(
                    CheckoutMessage(
                        text = d_2.K(this, error.descriptionKey, hashMapOf("libraryName" to libraryName)),
                        suppressedBarcode = null,
                        errorType = BarcodeErrorType.BARCODE_NOT_DETECTED
                    )
                )
            }

            Outcome.SuccessWithNoResponseBody -> Unit
        }
    }

    /**
     * Also public. The given barcode goes into the message's suppressedBarcode, with errorType
     * BIB_NOT_FOUND.
     */
    fun showBarcodeError(barcode: String) {
        _scanMessage.j(
            CheckoutMessage(
                text = getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_BARCODE_ERROR.key),
                suppressedBarcode = barcode,
                errorType = BarcodeErrorType.BIB_NOT_FOUND
            )
        )
    }

    /**
     * A request is built only when both the format's metadataId and selectedBarcode are non-null.
     * With a null metadataId the barcode is null too, so checkoutStatus goes from Loading to Idle
     * and no call is made.
     */
    fun checkoutBib(bibAvailabilityFormat: BibAvailabilityFormat) {
        checkoutStatus.j(CheckoutState.Loading)
        val metadataId = bibAvailabilityFormat.metadataId
        val barcode = if (metadataId != null) selectedBarcode else null
        val request = if (metadataId != null && barcode != null) {
            CheckoutRequest(sharedPreferenceStorage.accountId, metadataId, barcode = barcode)
        } else {
            null
        }

        if (request == null) checkoutStatus.j(CheckoutState.Idle)
        val searchResult = searchResultSource.d()
        request?.let { checkoutRequest ->
            d_2.L(this).launch {
                // The cast always holds here, because checkoutService is the bibManager parameter,
                // which is typed BibManagerImpl.
                val repository = checkoutService as BibManagerImpl
                // Status codes 409 and 403 are mapped to the conflict and forbidden keys. The call
                // runs on the repository's dispatcher.
                val result: Outcome<CheckoutDataModel, ShelfResult> = repository.safeApiCall(
                    { repository.bibApi.checkout(checkoutRequest.accountId, checkoutRequest) },
                    BibManagerImpl.ShelfErrorMapper(
                        mapOf(
                            409 to CheckoutStringKey.CHECKOUT_CONFLICT_409.key,
                            403 to CheckoutStringKey.CHECKOUT_FORBIDDEN_403.key,
                        )
                    ),
                    repository.dispatcher
                )
                when (result) {
                    is Outcome.Success -> {
                        val checkedOutItem = result.value.mapToData()
                        // The search result and selectedBarcode are read when the request was
                        // sent, not when the call completes. Items without a metadataId keep the
                        // fields returned by mapToData.
                        if (checkedOutItem.metadataId != null) {
                            checkedOutItem.searchBibData = searchResult?.first
                            checkedOutItem.bibAvailabilityFormat = searchResult?.second
                            checkedOutItem.barcode = barcode
                        }
                        // The existing map is changed in place, and that same map object is passed
                        // on again; a null map starts a new one. For example, with no entry for
                        // user 5, a new list [item] is stored under 5, and totalItemsCount becomes
                        // 1.
                        val currentItems = _checkedOutItems.d() ?: mutableMapOf()
                        val items = currentItems[sharedPreferenceStorage.currentUserId] ?: mutableListOf()
                        items.add(checkedOutItem)
                        currentItems[sharedPreferenceStorage.currentUserId] = items
                        _checkedOutItems.j(currentItems)
                        checkoutStatus.j(CheckoutState.Success(checkedOutItem))
                    }

                    is Outcome.Error -> {
                        // Every error branch ends in an Error state with a null second argument;
                        // only Pending also fills pendingMessage.
                        when (val error = result.value) {
                            is ShelfResult.SignedOut -> {
                                checkoutStatus.j(CheckoutState.Error(signedOutErrorMessage, null))
                            }

                            is ShelfResult.WithMessage -> {
                                checkoutStatus.j(
                                    CheckoutState.Error(getStringOrPlaceholder(error.messageKey), null)
                                )
                            }

                            is ShelfResult.WithText -> {
                                checkoutStatus.j(CheckoutState.Error(error.text, null))
                            }

                            is ShelfResult.Unknown -> {
                                checkoutStatus.j(
                                    CheckoutState.Error(getStringOrPlaceholder(error.messageKey), null)
                                )
                            }

                            is ShelfResult.Pending -> {
                                _pendingMessage.j(error.pendingMessage)
                                checkoutStatus.j(CheckoutState.Error(error.message, null))
                            }
                        }
                    }

                    Outcome.SuccessWithNoResponseBody -> Unit
                }
            }
        }
    }

    /**
     * True only in SCANNER mode; in MANUAL, a request for true still gives false.
     */
    fun updateScannerVisibility(visible: Boolean) {
        _showScanButton.j(visible && scannerModeSource.d() == ScannerMode.SCANNER)
    }
}
