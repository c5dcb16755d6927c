/*
 * Checks RegistrationViewModel's outcome after registration. retryLogin either navigates on or
 * reports an error, and a registration started without a page reports a load error. The view model
 * is built over one UserSessionManager on an in-memory card database, a CheckoutRouter whose
 * repository shares that manager, LocalizedStrings, and the gateway's preferences. Results are
 * read from the navigation and error LiveData after each call.
 */
package com.selsanex.ui.activities.registration

import android.webkit.CookieManager
import androidx.room.Room
import app.account.UserPrefsAdapter
import app.callbacks.retryLogin
import app.cards.CardsStorageImpl
import app.features.ConfigStoreImpl
import app.features.DeviceScreen
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.library.LibraryRepository
import app.network.Gateway
import app.prefhelpers.StoredPrefsHelper
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import dismiss.ManualDismissHandler
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Registration's end: the sign-in that follows a finished registration page, through the stub gateway. */
@RunWith(RobolectricTestRunner::class)
class RegistrationViewModelTest {
    private val gateway = Gateway()
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    private val manager = UserSessionManager(
        SessionCardsHelper(CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())),
        gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    )
    /**
     * The router's repository uses the same manager that the view model signs in through.
     */
    private val router = CheckoutRouter(
        gateway.app, gateway.prefs,
        LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, manager, gateway.retrofit))
    )
    private val strings = LocalizedStrings(gateway.app, ConfigStoreImpl(DeviceScreen(gateway.app)), gateway.prefs, UserPrefsAdapter(gateway.prefs))
    private val viewModel = RegistrationViewModel(
        StoredPrefsHelper(gateway.prefs), strings, manager, UserPrefsAdapter(gateway.prefs), UserPreferencesStorage(gateway.app),
        gateway.prefs, ManualDismissHandler(strings), router
    )

    @After
    fun stop() = gateway.stub.stop()

    @Test
    fun `a registered card signs in and the registration closes`() {
        runBlocking { router.reset() }
        // retryLogin suspends, so runBlocking waits for the sign-in to finish before the checks
        // run.
        runBlocking { viewModel.retryLogin("21000000000001", "1234", NavigationTransition.FROM_ONBOARDING) }
        // Success means a navigation value is set and there is no error.
        assertNotNull(viewModel.navigation.value)
        assertNull(viewModel.error.value)
    }

    @Test
    fun `a card that still must register is an error`() {
        runBlocking { router.reset() }
        // The stub answers this card and PIN with an error, and the view model's error carries the
        // server's description text.
        runBlocking { viewModel.retryLogin("21000000000005", "9999", NavigationTransition.FROM_ONBOARDING) }
        assertEquals("The server could not complete the request.", viewModel.error.value?.description)
        // On error, no navigation is set.
        assertNull(viewModel.navigation.value)
    }

    @Test
    fun `a registration without its page is the load error`() {
        // A null first argument means there is no page. The call is not suspending, and the error
        // is checked right after it returns.
        viewModel.startRegistration(null, "21000000000005", "9999", NavigationTransition.FROM_ONBOARDING)
        assertEquals("The page could not be loaded.", viewModel.error.value?.description)
    }
}
