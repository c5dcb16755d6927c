/*
 * Runs the events filter screen's view model against the stub gateway. Clearing loads the filter
 * groups, the test selects one audience, and done saves the choice to prefs. The same
 * DashboardManagerImpl then reads its filterPreferences and queries the dashboard, showing that
 * the saved filter reaches the next request. No login is made in this class.
 */
package com.selsanex.ui.fragments.mainfragments.home.filters

import app.performance.PerformanceEngineImpl
import analytics.AnalyticsTracker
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
import com.selsanex.core.datamodels.EventsFilterCategory
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import com.selsanex.database.CardsDatabase
import dashboard.DashboardManagerImpl
import dismiss.ManualDismissHandler
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventsFilterViewModelTest {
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
    /**
     * The view model and the final query share this manager. Its prefs are set so the query below
     * can use what onDoneClicked saved.
     */
    private val dashboard = DashboardManagerImpl(gateway.retrofit, session, gateway.api).also { it.sharedPreferenceStorage = gateway.prefs }
    private val viewModel = EventsFilterViewModel(
        ManualDismissHandler(strings), gateway.prefs, dashboard, features, AnalyticsTracker(PerformanceEngineImpl()), strings,
        CheckoutRouter(gateway.app, gateway.prefs, LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit)))
    )

    @After
    fun stop() = gateway.stub.stop()

    @Test
    fun `the chosen filters are saved on done and sent as the next dashboard query`() {
        // The empty observer keeps loading active while the filters load.
        viewModel.loading.observeForever { }
        // Here clearing is what loads the filter model, and filterModel stays null until it
        // arrives.
        viewModel.onClearClicked()
        gateway.until { viewModel.filterModel != null }
        // The selection is set directly on the loaded model. Either first call throws if the
        // audiences group or its TEENS entry is missing.
        viewModel.filterModel!!.groups.first { it.category == EventsFilterCategory.AUDIENCES }
            .filters.first { it.id == "TEENS" }.isSelected = true
        // The prefs are read right after this with no wait, so the save has to happen within this
        // call.
        viewModel.onDoneClicked()

        // Only the group with a choice is saved; the others stay unfiltered.
        assertEquals(EventsFilterPreferences(audiences = listOf("TEENS")), gateway.prefs.preferredEventFilters)
        // E3, the teens' event, is the only one left (cancelled events are not hidden unless asked).
        val events = runBlocking { (dashboard.getDashboard(dashboard.filterPreferences) as Outcome.Success).value.events?.results }
        assertEquals(listOf("E3"), events)
    }
}
