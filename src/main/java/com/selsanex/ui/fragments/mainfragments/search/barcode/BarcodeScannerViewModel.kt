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

/**
 * Translation and dismiss calls are delegated to the injected helpers, so getString resolves
 * through localizedStrings.
 */
class BarcodeScannerViewModel(
    localizedStrings: LocalizedStrings,
    userSessionManager: BibManagerImpl,
    manualDismissHandler: ManualDismissHandler,
    private val searchResultsFactory: SearchResultsFactory,
    checkoutRouter: CheckoutRouter,
) :
    ViewModel(), Translator by localizedStrings, DismissHandler by manualDismissHandler {

    private val apiClient: CheckoutNavigator = checkoutRouter
    private val settings: BibRepository = userSessionManager
    var query: String? = null
    var navigationTransition: NavigationTransition = NavigationTransition.NONE

    /**
     * Each lazy value is read once on first access and is not refreshed for the life of the
     * ViewModel.
     */
    val searchTextLazy = lazy { getString("barcode_scan_instruction") }

    val initialsLazy = lazy { settings.getLoginMode() }
    val avatarLazy = lazy { settings.getLoggedInIdentifier() }
    val permissionLazy = lazy { getString("barcode_use_flash") }

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    /**
     * Kept public so the analyzer can post scan results into it.
     */
    val mutableResult = MutableLiveData<ScanResult>()
    val result: LiveData<ScanResult> = mutableResult

    /**
     * The first tryStartScan(false) sets this flag, and later calls with false return false until
     * tryStartScan(true) clears it.
     */
    private val scanInProgress = AtomicBoolean(false)

    // Flips the scan flag only when it currently equals the expected value.
    fun tryStartScan(expected: Boolean): Boolean =
        scanInProgress.compareAndSet(expected, !expected)
}
