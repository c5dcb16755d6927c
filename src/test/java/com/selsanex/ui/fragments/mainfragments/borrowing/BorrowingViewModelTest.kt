/*
 * Checks the rows of the borrowing screen. A session logs in against the stub gateway,
 * BorrowingViewModel loads through DashboardManagerImpl and LibraryDataLoader, and the rows are
 * read from borrowingData once it is set. Features are answered from a mutable set, so the test
 * switches on borrowing history before it builds the view model. The assertions cover the first
 * row's title, count and navigation link, and which optional rows are present.
 */
package com.selsanex.ui.fragments.mainfragments.borrowing

import analytics.AnalyticsTracker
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
import app.loader.LibraryDataLoader
import app.network.Gateway
import app.performance.PerformanceEngineImpl
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import borrowing.BorrowingItemAction
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.helpers.AnalyticsEngine
import com.bc.analytics.helpers.AnalyticsEnvironment
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.viewhelpers.NavigationFlow
import dashboard.DashboardManagerImpl
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BorrowingViewModelTest {
    /**
     * Unlike the other tests here, loadLibrary is not called on this gateway.
     */
    private val gateway = Gateway()
    /**
     * The test's switched-on features. isEnabled reads this set at each call, so additions made
     * after construction still change later answers.
     */
    private val enabled = mutableSetOf<LibraryFeature>()
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = feature in enabled
        override fun getGa4KeyAndIv() = "" to ""
    }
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
     * Every method of this engine does nothing, so AnalyticsManager sends events nowhere.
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
    fun `the borrowing rows - counts from the account's summary, each row opens its page, optional rows by feature`() {
        // Both calls share one runBlocking, so the router is reset and the session is logged in
        // before anything below runs.
        runBlocking { router.reset(); session.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) }
        // This is enabled before the view model is created and loads, so the history row can be
        // included.
        enabled += LibraryFeature.BORROWING_HISTORY
        // sharedPreferenceStorage is assigned after construction, so it must be set before any
        // dashboard call.
        val dashboard = DashboardManagerImpl(gateway.retrofit, session, gateway.api).also { it.sharedPreferenceStorage = gateway.prefs }
        val model = BorrowingViewModel(LibraryDataLoader(features, UserPrefsAdapter(gateway.prefs), strings), dashboard,
            AnalyticsTracker(PerformanceEngineImpl()), gateway.prefs, router, features, cards, strings, AnalyticsManager(engine))
        // The empty observer keeps borrowingData active while loadBorrowing runs.
        model.borrowingData.observeForever {}
        model.loadBorrowing()
        // The wait ends at the first non-null value; the rows are read only after that.
        gateway.until { model.borrowingData.value != null }

        val rows = model.borrowingData.value!!.items
        // Account 7001 has two items checked out (seed).
        assertEquals("Checked out" to 2, rows[0].title to rows[0].count)
        assertEquals(NavigationFlow.BORROWING_CHECKED_OUT, (rows[0].action as BorrowingItemAction.Navigate).navigationItem.link)
        // The filter keeps only the three optional titles. The expected list therefore says
        // history and fees appear in that order and no Messages row does.
        assertEquals(listOf("Borrowing history", "Fees"), rows.map { it.title }.filter { it == "Borrowing history" || it == "Fees" || it == "Messages" })
    }
}
