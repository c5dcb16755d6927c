/*
 * Runs SearchViewModel through BibManagerImpl and Retrofit to the gateway stub, covering paging,
 * query suggestions and saved searches. The session signs in during field initialization, and
 * resultsLive is observed forever from construction so that it updates. The view model posts from
 * coroutines on the main looper, so await keeps idling that looper until a LiveData value meets
 * its condition. A request set through searchRequest or loadResults is what later paging and
 * saving build on.
 */
package app.search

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
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.strings.SavedLocaleProvider
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.selsanex.core.datamodels.SearchFilterFieldPreference
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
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

/** J11/J13/J16: SearchViewModel through BibManagerImpl and Retrofit to the stub gateway. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val gateway = Gateway().apply { loadLibrary() }
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    private val session = UserSessionManager(
        SessionCardsHelper(CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).allowMainThreadQueries().build().cardDao())),
        gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    ).also { runBlocking { it.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) } }
    private val strings = LocalizedStrings(gateway.app, object : GlobalSettingsProvider {
        override fun getSettings() = null
        override fun loadSettings() = throw UnsupportedOperationException()
    }, gateway.prefs, SavedLocaleProvider(gateway.prefs))
    /**
     * The permanent observer keeps resultsLive active, so its pagination can be polled.
     */
    private val vm = SearchViewModel(
        CheckoutRouter(gateway.app, gateway.prefs, LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit))),
        strings, SavedLocaleProvider(gateway.prefs), BibManagerImpl(gateway.prefs, gateway.api, session, gateway.retrofit),
        ManualDismissHandler(strings), SearchResultsFactory(strings, null), AnalyticsTracker(PerformanceEngineImpl()), features
    ).also { it.resultsLive.observeForever {} }

    @After
    fun stop() = gateway.stub.stop()

    /**
     * Idles the main looper every 10 ms for up to ten seconds, then asserts the condition.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(done())
    }

    @Test
    fun `paging forward keeps the query and filters and asks for the next page`() {
        // An empty query loads page 1, and FORWARD without a query moves to page 2 with the same
        // request.
        vm.loadResults(query = "")
        await { vm.resultsLive.value?.pagination?.page == 1 }
        vm.loadResults(navigation = PageNavigation.FORWARD)
        await { vm.resultsLive.value?.pagination?.page == 2 }
        val books = SearchFilterPreferences(listOf(SearchFilterFieldPreference("BK", true)))
        // A new query with filters resets paging to page 1.
        vm.loadResults(query = "", filtersPreferences = books)
        await { vm.resultsLive.value?.pagination?.page == 1 }
        vm.loadResults(navigation = PageNavigation.FORWARD)
        // Checked without waiting: searchRequest must already hold the kept query and filters with
        // page 2 by the time loadResults returns.
        assertEquals(SearchRequest(query = "", page = 2, filterPreferences = books), vm.searchRequest)
    }

    @Test
    fun `typing a query shows the catalog's suggestions for it`() {
        vm.onQueryChanged("riv")
        // Typing "riv" must in time offer the catalog suggestion "The River Keeper".
        await { vm.suggestionsLive.value.orEmpty().any { it.query == "The River Keeper" } }
    }

    @Test
    fun `saving the same search again reports the saved one (409) instead of a second copy`() {
        // The request is set directly, so the search is saved without being run first.
        vm.searchRequest = SearchRequest(query = "river")
        vm.saveSearch("Rivers")
        await { vm.createResult.value != null }
        val savedId = vm.createResult.value!!.peekContent()!!.first
        vm.saveSearch("Rivers")
        await { vm.createConflict.value != null }
        val conflict = vm.createConflict.value!!.peekContent()!!
        // The second save with the same name reports a conflict that carries the first save's id
        // and name, not a new copy.
        assertEquals(savedId, conflict.first)
        assertEquals("Rivers", conflict.second!!.name)
    }
}
