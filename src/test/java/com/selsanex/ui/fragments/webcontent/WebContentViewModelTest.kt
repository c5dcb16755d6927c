/*
 * Checks that WebContentViewModel splits online resources into a recent and a featured list, each
 * in its own order. The library is loaded when the Gateway is built and no user logs in. The
 * dashboard manager is given the gateway's prefs after construction. setType starts the load, and
 * the test waits until both lists are set.
 */
package com.selsanex.ui.fragments.webcontent

import android.webkit.CookieManager
import androidx.room.Room
import app.account.UserPrefsAdapter
import app.cards.CardsStorageImpl
import app.features.ConfigStoreImpl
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
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.database.CardsDatabase
import dashboard.DashboardManagerImpl
import dismiss.ManualDismissHandler
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebContentViewModelTest {
    /**
     * The library is loaded as the gateway is built, before any other field uses it.
     */
    private val gateway = Gateway().apply { loadLibrary() }
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    private val session = UserSessionManager(
        SessionCardsHelper(CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())),
        gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    )
    private val strings = LocalizedStrings(gateway.app, ConfigStoreImpl(app.features.DeviceScreen(gateway.app)), gateway.prefs, UserPrefsAdapter(gateway.prefs))
    private val viewModel = WebContentViewModel(
        strings, ManualDismissHandler(strings), UserPrefsAdapter(gateway.prefs),
        CheckoutRouter(gateway.app, gateway.prefs, LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit))),
        DashboardManagerImpl(gateway.retrofit, session, gateway.api).also { it.sharedPreferenceStorage = gateway.prefs }
    )

    @After
    fun stop() = gateway.stub.stop()

    @Test
    fun `the recent tab lists the newest cards first and the featured tab the featured ones first`() {
        viewModel.setType(WebContentType.ONLINE_RESOURCES)
        // Both lists arrive asynchronously, so the test waits for both before reading them.
        gateway.until { viewModel.recentCards.value != null && viewModel.featuredCards.value != null }
        assertEquals(listOf("Language Lab", "Newspaper archive"), viewModel.recentCards.value!!.cards!!.map { it.title.text })
        // The same two titles come back in reverse order, which shows the two tabs sort
        // differently.
        assertEquals(listOf("Newspaper archive", "Language Lab"), viewModel.featuredCards.value!!.cards!!.map { it.title.text })
    }
}
