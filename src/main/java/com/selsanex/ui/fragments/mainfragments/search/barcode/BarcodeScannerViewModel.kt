/*
 * Holds the barcode scanner's state: a flag that allows only one scan at a time, cached localized
 * strings, and two LiveData outputs. message carries an ISBN that matched the catalog, and result
 * carries messages shown while scanning goes on. lookupBarcode searches by ISBN and fills one of
 * the two. On a miss or failure it also releases the scan flag. Translation and dismissal are
 * delegated to constructor objects.
 */
package com.selsanex.ui.fragments.mainfragments.search.barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.checkout.CheckoutNavigator
import app.support.CheckoutRouter
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.network.apicalls.login.NavigationTransition
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LocalizedStrings
import app.features.Translator
import app.network.BibRepository
import results.ScanResult
import app.bib.coroutines.BibManagerImpl
import java.util.concurrent.atomic.AtomicBoolean
import app.scanner.ScannerMessage
import app.strings.BarcodeKey
import com.selsanex.core.datamodels.Outcome

class BarcodeScannerViewModel(
    localizedStrings: LocalizedStrings,
    userSessionManager: BibManagerImpl,
    manualDismissHandler: ManualDismissHandler,
    private val searchResultsFactory: SearchResultsFactory,
    checkoutRouter: CheckoutRouter,
) :
    ViewModel(), Translator by localizedStrings, DismissHandler by manualDismissHandler {

    internal val apiClient: CheckoutNavigator = checkoutRouter
    private val settings: BibRepository = userSessionManager
    /**
     * Holds the last ISBN passed to lookupBarcode, set before the search runs.
     */
    var query: String? = null
    var navigationTransition: NavigationTransition = NavigationTransition.NONE

    /**
     * Each string is resolved on first access and then cached for the view model's life.
     */
    val searchTextLazy = lazy { getString("barcode_scan_instruction") }

    val initialsLazy = lazy { getStringOrPlaceholder(BarcodeKey.FLASHLIGHT_ON.key) }
    val avatarLazy = lazy { getStringOrPlaceholder(BarcodeKey.FLASHLIGHT_OFF.key) }
    val permissionLazy = lazy { getString("barcode_use_flash") }

    internal val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    /**
     * Kept public so the result handler can post its scanner messages into it.
     */
    val mutableResult = MutableLiveData<ScanResult>()
    val result: LiveData<ScanResult> = mutableResult

    /**
     * false means idle and true means a frame is being scanned. tryStartScan(false) claims it and
     * returns true only for the first caller; tryStartScan(true) releases it.
     */
    private val scanInProgress = AtomicBoolean(false)

    // Flips the scan flag only when it currently equals the expected value.
    fun tryStartScan(continuous: Boolean): Boolean =
        scanInProgress.compareAndSet(continuous, !continuous)

    /**
     * Looks a scanned ISBN up in the catalog. A title found hands the ISBN on (message); none, or a
     * failed look-up, shows a scanner message and scanning resumes.
     */
    suspend fun lookupBarcode(isbn: String) {
        query = isbn
        // Setting LiveData values requires the main thread, so lookups must resume there. A
        // success with results publishes the ISBN and returns with the flag still held, so no more
        // frames are scanned while the fragment navigates up. Null or empty results show
        // not-found, and an error shows its localized text.
        when (val outcome = settings.searchByIsbn(isbn)) {
            is Outcome.Success -> if (!outcome.value.catalogSearchData.results.isNullOrEmpty()) {
                mutableMessage.value = isbn
                return
            } else {
                mutableResult.value = ScannerMessage(getStringOrPlaceholder(BarcodeKey.BARCODE_ENTRY_NOT_FOUND.key), null)
            }
            is Outcome.Error -> mutableResult.value = ScannerMessage(outcome.value.localize(this), null)
            else -> {}
        }
        // Also reached for outcomes that are neither success nor error, which show nothing but
        // still let scanning resume.
        tryStartScan(continuous = true)
    }
}
