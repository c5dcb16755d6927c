/*
 * Builds HomeViewModel over the stub gateway with news, blog posts and home customization switched
 * on. It checks which dashboard sections appear and in what order, then how clearing saved event
 * filters changes the next dashboard load. Neither test calls a load method before waiting, so
 * viewModel() runs only after each test has set up prefs and, in the first test, logged in.
 * gateway.until then waits on the view model's LiveData. Settings, locale and strings are shared
 * by the link provider and the view model.
 */
package com.selsanex.ui.fragments.mainfragments.home

import analytics.AnalyticsTracker
import android.webkit.CookieManager
import androidx.room.Room
import app.account.UserPrefsAdapter
import app.bib.coroutines.BibManagerImpl
import app.cards.CardsStorageImpl
import app.features.ConfigStoreImpl
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LinkUrlProviderImpl
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.library.LibraryRepository
import app.network.Gateway
import app.performance.PerformanceEngineImpl
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.strings.HomeStrings
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import app.util.Dispatcher
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.core.datamodels.webcontent.Card
import com.selsanex.database.CardsDatabase
import common.ViewState
import dashboard.DashboardManagerImpl
import login.LoginManagerImpl
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val gateway = Gateway().apply { loadLibrary() }
    /**
     * Only these three features are on; every other feature check answers false.
     */
    private val enabled = setOf(LibraryFeature.NEWS, LibraryFeature.BLOG_POSTS, LibraryFeature.HOME_CUSTOMIZATION)
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = feature in enabled
        override fun getGa4KeyAndIv() = "" to ""
    }
    private val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).allowMainThreadQueries().build().cardDao())
    private val session = UserSessionManager(
        SessionCardsHelper(cards), gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    )
    /**
     * One locale adapter feeds the strings, the link provider and the view model.
     */
    private val locale = UserPrefsAdapter(gateway.prefs)
    private val settings = ConfigStoreImpl(app.features.DeviceScreen(gateway.app))
    private val strings = LocalizedStrings(gateway.app, settings, gateway.prefs, locale)

    /**
     * This is a factory rather than a field, so prefs and the login are already in place when
     * construction starts the first load.
     */
    private fun viewModel() = HomeViewModel(
        strings,
        LinkUrlProviderImpl(settings, gateway.prefs, locale, Dispatcher(gateway.prefs)),
        DashboardManagerImpl(gateway.retrofit, session, gateway.api).also { it.sharedPreferenceStorage = gateway.prefs },
        BibManagerImpl(gateway.prefs, gateway.api, session, gateway.retrofit),
        gateway.prefs,
        CheckoutRouter(gateway.app, gateway.prefs, LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit))),
        features, AnalyticsTracker(PerformanceEngineImpl()), locale, cards
    )

    @After
    fun stop() = gateway.stub.stop()

    @Test
    fun `sections hidden on the customized home are left out and the others come in the home order`() {
        // A single customization entry for blog posts; its false flag is what keeps that section
        // out of the result below.
        gateway.prefs.saveHomeCustomizationSettings(listOf(HomeCustomizationDataModel(HomeStrings.BLOG_POSTS, 7, false)))
        // Only this test logs in, using the onboarding transition, before the view model exists.
        runBlocking { session.login("21000000000001", "1234", NavigationTransition.FROM_ONBOARDING) }
        val viewModel = viewModel()
        // Any state other than Success keeps the wait going.
        gateway.until { viewModel.dashboardSectionsState.value is ViewState.Success }
        val sections = (viewModel.dashboardSectionsState.value as ViewState.Success).data
        // The blogs are hidden; the others in the home order, the library's links before the news (newest first).
        assertEquals(
            listOf(DashboardSectionType.STAFF_LIST, DashboardSectionType.EVENTS, DashboardSectionType.FOR_LATER_SHELF, DashboardSectionType.BIBS,
                DashboardSectionType.ON_ORDER, DashboardSectionType.CUSTOM_LINKS, DashboardSectionType.NEWS),
            sections.map { it.type }
        )
        // The last section, news, holds one entry whose expandable items are cards. Their titles
        // come newest first.
        assertEquals(
            listOf("Summer reading starts June 1", "New hours at East Hill"),
            sections.last().list.single().expandableItems.map { (it as Card).title.text }
        )
    }

    @Test
    fun `clearing the event filters drops the saved ones and loads the dashboard without them`() {
        // The saved audience filter makes the first dashboard load a filtered one.
        gateway.prefs.preferredEventFilters = EventsFilterPreferences(audiences = listOf("TEENS"))
        val viewModel = viewModel()
        // The first load, with the saved filter, ends before the button is tapped.
        gateway.until { viewModel.dashboardDataModel.value != null }
        // What the clear-filters button of an empty events section (EventsRetryClickHandler) does.
        gateway.prefs.preferredEventFilters = EventsFilterPreferences.clear()
        // The view model is not rebuilt. dashboardDataModel changes from the filtered result to
        // the full one.
        viewModel.loadDashboardDataWithoutFilters()
        // Three results distinguish the unfiltered load from the earlier filtered one.
        gateway.until { viewModel.dashboardDataModel.value?.events?.results?.size == 3 }
        // The stored filters read back as null after clear(), not as an empty preferences object.
        assertEquals(null, gateway.prefs.preferredEventFilters)
        // The first page of all events (the dashboard pages them by three).
        assertEquals(listOf("E1", "E2", "E3"), viewModel.dashboardDataModel.value!!.events?.results)
    }
}
