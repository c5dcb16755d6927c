/*
 * Checks MyShelvesViewModel against the stub gateway. A fresh Gateway, an in-memory card database,
 * a UserSessionManager and a CheckoutRouter are wired as fields. The test loads the library, logs
 * in, builds the view model and calls loadShelves. It then waits until both the dashboard section
 * and the shelves state are filled, and reads the shelf names, their counts and the section type.
 * JUnit builds a new instance for each test method, so the fields, the database and the stub are
 * new for each test and are stopped in stop.
 */
package com.selsanex.ui.fragments.mainfragments.shelves

import android.webkit.CookieManager
import androidx.room.Room
import app.account.UserPrefsAdapter
import app.bib.coroutines.BibManagerImpl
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
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.helpers.AnalyticsEngine
import com.bc.analytics.helpers.AnalyticsEnvironment
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import common.ViewState
import dashboard.DashboardManagerImpl
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyShelvesViewModelTest {
    private val gateway = Gateway()
    /**
     * Every feature flag reads as off and no search category model is given, so the view model
     * takes the paths it uses with no features turned on.
     */
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    /**
     * An in-memory Room database holds the card rows, so nothing is written to disk and the data
     * ends with the instance. The same storage is handed to both the session and the view model.
     */
    private val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())
    private val session = UserSessionManager(
        SessionCardsHelper(cards), gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    )
    private val router = CheckoutRouter(gateway.app, gateway.prefs,
        LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit)))
    private val strings = LocalizedStrings(gateway.app, ConfigStoreImpl(DeviceScreen(gateway.app)), gateway.prefs, UserPrefsAdapter(gateway.prefs))
    /**
     * Every analytics call is accepted and dropped, so AnalyticsManager can run without sending
     * anything.
     */
    private val engine = object : AnalyticsEngine {
        override fun sendAnalyticsUser(id: String) {}
        override fun sendAnalyticsProperty(property: String, name: String) {}
        override suspend fun sendAnalyticsEvents(payload: Map<String, Any>, environment: AnalyticsEnvironment) {}
        override fun sendAnalyticsScreenName(screenName: String?, source: Any) {}
        override fun sendAnalyticsProperties(properties: MutableMap<String, String>) {}
    }

    @After
    fun stop() = gateway.stub.stop()

    @Test
    fun `my shelves - each shelf with its count from the gateway, and the completed shelf as the rating section`() {
        // router.reset loads the library, then login runs. runBlocking waits for both, so the view
        // model is built with a signed-in user.
        runBlocking { router.reset(); session.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) }
        val model = MyShelvesViewModel(strings, DashboardManagerImpl(gateway.retrofit, session, gateway.api),
            BibManagerImpl(gateway.prefs, gateway.api, session, gateway.retrofit), router, gateway.prefs,
            AnalyticsManager(engine), features, cards)
        model.loadShelves()
        // Both values are set asynchronously after loadShelves, so the test waits for the section
        // and for a Success state before casting.
        gateway.until { model.dashboardSection.value != null && model.shelvesInfoState.value is ViewState.Success }

        val info = (model.shelvesInfoState.value as ViewState.Success).data
        // Seed: user 501 has one title for later and two completed.
        assertEquals(listOf("for_later" to 1, "in_progress" to 0, "completed" to 2), info.summary.shelves!!.map { it.name to it.count })
        assertEquals(DashboardSectionType.RATING_SHELF, model.dashboardSection.value!!.type)
    }
}
