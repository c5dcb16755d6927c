/*
 * Runs a scanned barcode through CheckoutViewModel: onBarcodeScanned fills searchResultSource with
 * the found bib, and checkoutBib posts CheckoutState values. The view model's coroutines run on
 * Robolectric's main looper, so await keeps idling that looper while it polls. The session signs
 * in during field initialization, and the same card storage is passed to the view model. Scanning
 * must come before checkout, because checkout reads the pair that the scan stored.
 */
package app.checkout

import app.performance.PerformanceEngineImpl
import android.os.Looper
import android.webkit.CookieManager
import androidx.room.Room
import analytics.AnalyticsTracker
import app.bib.coroutines.BibManagerImpl
import app.cards.CardsStorageImpl
import app.features.GlobalSettingsProvider
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.library.LibraryRepository
import app.navigation.CheckoutState
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.strings.CheckoutStringKey
import app.strings.SavedLocaleProvider
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.CheckedOutItem
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import dismiss.ManualDismissHandler
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J30/J31: a scanned barcode through CheckoutViewModel (findBib, then the checkout call) to the screens' states. */
@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelTest {
    private val gateway = Gateway().apply { loadLibrary() }
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    /**
     * Room allows main-thread queries here because Robolectric runs the test on the main thread.
     */
    private val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).allowMainThreadQueries().build().cardDao())
    private val session = UserSessionManager(
        SessionCardsHelper(cards), gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    ).also { runBlocking { it.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) } }
    private val strings = LocalizedStrings(gateway.app, object : GlobalSettingsProvider {
        override fun getSettings() = null
        override fun loadSettings() = throw UnsupportedOperationException()
    }, gateway.prefs, SavedLocaleProvider(gateway.prefs))
    private val vm = CheckoutViewModel(
        strings, ManualDismissHandler(strings),
        CheckoutRouter(gateway.app, gateway.prefs, LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit))),
        BibManagerImpl(gateway.prefs, gateway.api, session, gateway.retrofit), SearchResultsFactory(strings, null),
        gateway.prefs, AnalyticsTracker(PerformanceEngineImpl()), features, cards
    )

    @After
    fun stop() = gateway.stub.stop()

    /**
     * Idles the main looper every 10 ms for up to ten seconds. The final assertion fails if the
     * condition never became true.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(done())
    }

    private fun scan(barcode: String) {
        // The barcode is wrapped as a successful scanner result whose first field is null.
        vm.onBarcodeScanned(Outcome.Success(BarcodeScannerResponse(null, barcode)))
        // Waits for initialization rather than for a non-null value, because an unknown barcode
        // sets the value to null.
        await { vm.searchResultSource.isInitialized }
    }

    private fun checkout(): CheckoutState<CheckedOutItem>? {
        // Checks out the second element of the scan's pair, so a scan must have found a bib first.
        vm.checkoutBib(vm.searchResultSource.value!!.second)
        // Waits until the status leaves Loading and returns whatever state it settles in.
        await { vm.checkoutStatus.value !is CheckoutState.Loading }
        return vm.checkoutStatus.value
    }

    @Test
    fun `a found item is checked out once, then shows the already-checked-out (409) message`() {
        // Gives both LiveData values an active observer; LiveData built from other sources updates
        // only while it is observed.
        vm.totalItemsCount.observeForever {}
        vm.checkedOutItemsByAccount.observeForever {}
        scan("31000000000101")
        val done = checkout() as CheckoutState.Success
        assertEquals("31000000000101", done.value.barcode)
        assertEquals(1, vm.checkedOutItemCount())
        // After one successful checkout, the count is 1 and the account's list holds exactly that
        // item.
        assertEquals(listOf(done.value), vm.checkedOutItemsByAccount.value)
        val again = checkout() as CheckoutState.Error
        // Checking out the same bib again yields an Error whose message is the localized 409
        // conflict string.
        assertEquals(strings.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_CONFLICT_409.key), again.message)
    }

    @Test
    fun `an unknown barcode finds no bib, so nothing can be checked out`() {
        scan("39999999999999")
        assertNull(vm.searchResultSource.value)
        // With no bib found, the checkout status never leaves Idle.
        assertEquals(CheckoutState.Idle, vm.checkoutStatus.value)
    }
}
