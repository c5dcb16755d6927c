/*
 * Checks that SyreNoViewModel fills the screen from the library the router loads from the stub
 * gateway. It covers the learn-more link and whether it opens inside the app, the home link, and a
 * subtitle built from the library name and the app name given by AppNameProvider. All
 * collaborators are built inside the one test, and the library is loaded before the view model
 * exists.
 */
package com.selsanex.ui.fragments.onboarding.syreno

import android.webkit.CookieManager
import androidx.room.Room
import app.account.UserPrefsAdapter
import app.cards.CardsStorageImpl
import app.features.ConfigStoreImpl
import app.features.DeviceScreen
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.library.LibraryRepository
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.selsanex.database.CardsDatabase
import common.AppNameProvider
import dismiss.ManualDismissHandler
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "No library card?": its links and texts come from the library the stub gateway serves. */
@RunWith(RobolectricTestRunner::class)
class SyreNoViewModelTest {
    /**
     * Only the gateway is a field, so stop can reach its stub after the test.
     */
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    @Test
    fun `the library's links and name fill the screen`() {
        val features = object : LibraryFeatures {
            override fun getSearchCategoryModel() = null
            override fun isEnabled(feature: LibraryFeature) = false
            override fun getGa4KeyAndIv() = "" to ""
        }
        val manager = UserSessionManager(
            SessionCardsHelper(CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())),
            gateway.prefs, UserPreferencesStorage(gateway.app),
            LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
            CookieManager.getInstance(), features
        )
        val router = CheckoutRouter(
            gateway.app, gateway.prefs,
            LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, manager, gateway.retrofit))
        )
        // Must run before the view model is built. Its values are asserted right after
        // construction, with no waiting or looper idling, so they come from the library already
        // loaded here.
        runBlocking { router.reset() }
        val strings = LocalizedStrings(gateway.app, ConfigStoreImpl(DeviceScreen(gateway.app)), gateway.prefs, UserPrefsAdapter(gateway.prefs))
        // The app name given here is the one expected inside the subtitle assertion.
        val viewModel = SyreNoViewModel(strings, ManualDismissHandler(strings), router, AppNameProvider { "Library App" })

        assertEquals("https://riverton.library.example/app", viewModel.learnMoreLink.value)
        assertTrue(viewModel.hasLearnMoreLink)
        assertEquals(true, viewModel.openLinkInternally.value)
        assertEquals("https://riverton.library.example", viewModel.homeLink.value)
        assertEquals("Get a card from Riverton Public Library to use Library App.", viewModel.visitWebsiteSubtitle)
    }
}
