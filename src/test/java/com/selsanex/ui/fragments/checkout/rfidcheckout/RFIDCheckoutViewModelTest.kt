/*
 * Drives the RFID checkout view model against the stub gateway under Robolectric. Field
 * initialisers build a gateway with the library loaded, log a session in and wire the view model
 * from real managers over that gateway. Forever-observers registered in init collect every result
 * and error description, and await pumps the main looper until a condition holds. The first test
 * scans an available item, then records a deactivation status to reach completion. The second
 * checks the scan error for an item already out and the not-found error for an unknown barcode.
 */
package com.selsanex.ui.fragments.checkout.rfidcheckout

import app.performance.PerformanceEngineImpl
import android.os.Looper
import android.webkit.CookieManager
import androidx.room.Room
import analytics.AnalyticsTracker
import app.bib.coroutines.BibManagerImpl
import app.callbacks2.CheckoutResult
import app.cards.CardsStorageImpl
import app.checkout2.StatusMessage
import app.crash.CrashReporter
import app.features.GlobalSettingsProvider
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.library.LibraryRepository
import app.logging.CrashLogger
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.strings.CheckoutStringKey
import app.strings.SavedLocaleProvider
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutViewModel
import dismiss.ManualDismissHandler
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rfidcheckout.ScanState

/** J32: a tag's barcode through RFIDCheckoutViewModel (findBib, the checkout call) to the screen's results. */
@RunWith(RobolectricTestRunner::class)
class RFIDCheckoutViewModelTest {
    /**
     * loadLibrary has to run before any field below touches the gateway's app, prefs or Retrofit
     * client, because field initialisers run top to bottom.
     */
    private val gateway = Gateway().apply { loadLibrary() }
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    /**
     * Room refuses queries on the main thread unless allowMainThreadQueries is set, and
     * Robolectric runs the test there. The in-memory database starts empty for every test
     * instance.
     */
    private val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).allowMainThreadQueries().build().cardDao())
    /**
     * runBlocking waits for the login during construction, so the session is already logged in
     * when the view model below is built.
     */
    private val session = UserSessionManager(
        SessionCardsHelper(cards), gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    ).also { runBlocking { it.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) } }
    /**
     * No global settings: getSettings answers null, and loadSettings throws if anything calls it.
     */
    private val strings = LocalizedStrings(gateway.app, object : GlobalSettingsProvider {
        override fun getSettings() = null
        override fun loadSettings() = throw UnsupportedOperationException()
    }, gateway.prefs, SavedLocaleProvider(gateway.prefs))
    /**
     * An app already initialised for this context is reused, since initialising the default app a
     * second time fails. Clearing logs leaves only this test's lines for the assertion on
     * crashlytics.logs.
     */
    private val crashlytics = (FirebaseApp.getApps(gateway.app).firstOrNull() ?: FirebaseApp.initializeApp(
        gateway.app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("riverton").setApiKey("key").build()
    )).get(FirebaseCrashlytics::class.java).apply { logs.clear() }
    private val vm = RFIDCheckoutViewModel(
        ManualDismissHandler(strings), BibManagerImpl(gateway.prefs, gateway.api, session, gateway.retrofit),
        SearchResultsFactory(strings, null), gateway.prefs, AnalyticsTracker(PerformanceEngineImpl()), strings,
        CheckoutRouter(gateway.app, gateway.prefs, LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit))),
        SavedLocaleProvider(gateway.prefs), CrashLogger(CrashReporter(crashlytics)), cards, features
    )
    /**
     * Every CheckoutResult emitted by checkoutStateView, in emission order.
     */
    private val results = mutableListOf<CheckoutResult>()
    private val errors = mutableListOf<String>()

    /**
     * observeForever needs no lifecycle owner and keeps both LiveData active, so emissions are
     * captured without any screen.
     */
    init {
        vm.checkoutStateView.observeForever { results += it }
        vm.errorEventsData.observeForever { errors += it.description }
    }

    /**
     * Each test instance creates its own Gateway, so its stub is stopped here after every test.
     */
    @After
    fun stop() = gateway.stub.stop()

    /**
     * Polls for up to 10 seconds. Each pass idles Robolectric's paused main looper so posted
     * updates are delivered, then sleeps 10 ms while background calls progress. The final
     * assertTrue fails the test on timeout.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(done())
    }

    @Test
    fun `an available item is checked out, then completed once its security is deactivated`() {
        // Results stay empty until await has pumped the looper, because the checkout completes
        // asynchronously.
        vm.onBarcodeScanned("31000000000101")
        await { results.isNotEmpty() }
        assertEquals(listOf(CheckoutResult.CHECKED_OUT_ITEM), results)
        // After the checkout, scanning pauses until the tag's security status is reported.
        assertEquals(ScanState.Pausing, vm.scanState.value)
        // Recording the deactivation moves the state from Pausing to Completed and leaves the item
        // in checkedOutItems.
        vm.recordEvent(StatusMessage.TAG_DEACTIVATED_SUCCESSFULLY)
        await { vm.scanState.value == ScanState.Completed }
        assertEquals(listOf("31000000000101"), vm.checkedOutItems.value!!.map { it.barcode })
        // The completed flow writes exactly one line to the crash logger, starting with a newline.
        assertEquals(listOf("\nSuccessful flow"), crashlytics.logs)
    }

    @Test
    fun `an item already checked out gives the scan error, an unknown one the not-found error`() {
        // This item is already checked out, so the single result is SET_SCAN_ERROR rather than a
        // checkout.
        vm.onBarcodeScanned("31000000000102")
        await { results.isNotEmpty() }
        assertEquals(listOf(CheckoutResult.SET_SCAN_ERROR), results)
        // For an unknown barcode, the failure arrives on errorEventsData, so this wait watches
        // errors, not results.
        vm.onBarcodeScanned("39999999999999")
        await { errors.isNotEmpty() }
        // The expected text is the localized checkout-barcode-error string, or the key itself when
        // no translation is found.
        assertEquals(listOf(CheckoutStringKey.CHECKOUT_BARCODE_ERROR.key.let { strings.getStringOrDefault(it, it) }), errors)
    }
}
