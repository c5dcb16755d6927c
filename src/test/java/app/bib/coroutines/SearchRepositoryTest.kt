/*
 * Runs the search repository against the stub gateway under Robolectric, with a real session.
 * Fields are built in declaration order, and creating the repository logs in, so every test starts
 * signed in. Each test runs the suspend methods with runBlocking and casts the Outcome, so an
 * Error where Success is expected fails with a ClassCastException.
 */
package app.bib.coroutines

import android.webkit.CookieManager
import androidx.room.Room
import app.cards.CardsStorageImpl
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.GlobalSettingsProvider
import app.features.LocalizedStrings
import app.strings.SavedLocaleProvider
import com.selsanex.core.datamodels.SearchResultsFactory
import app.features.PasswordTypeProvider
import app.network.Gateway
import app.network.SavedSearchResult
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.strings.ErrorStringKey
import com.selsanex.core.datamodels.BibShelfInfo
import com.selsanex.core.datamodels.CreateSavedSearchResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchFilterFieldPreference
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.ShelfType
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search area's rules, from the repository through Retrofit to the stub gateway. */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryTest {
    /**
     * loadLibrary runs here, before the fields below use the gateway's app, prefs, Retrofit and
     * API.
     */
    private val gateway = Gateway().apply { loadLibrary() }
    /**
     * Every feature reports disabled and there is no search category model.
     */
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    /**
     * The cards database lives in memory only.
     */
    private val session = UserSessionManager(
        SessionCardsHelper(CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())),
        gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    )
    /**
     * also runs the login while this field is initialised.
     */
    private val repository = BibManagerImpl(gateway.prefs, gateway.api, session, gateway.retrofit).also {
        runBlocking { session.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) }
    }

    @After
    fun stop() = gateway.stub.stop()

    /**
     * Gives each result's representative id in order. The !! calls fail the test when the results
     * or an entry are null.
     */
    private fun ids(request: SearchRequest) = runBlocking { repository.search(request) }
        .let { (it as Outcome.Success).value.catalogSearchData.results!!.map { r -> r!!.representative } }

    @Test
    fun `the request carries query, filters and page`() {
        val books = SearchFilterPreferences(listOf(SearchFilterFieldPreference("BK", true)))
        val all = ids(SearchRequest(query = "", limit = 100))
        val filtered = ids(SearchRequest(query = "", filterPreferences = books, limit = 100))
        // The books filter must keep some results but fewer than the unfiltered search, with both
        // capped at 100.
        assertTrue(filtered.isNotEmpty() && filtered.size < all.size)
        val ebooks = SearchFilterPreferences(listOf(SearchFilterFieldPreference("EBOOK", true)))
        assertEquals(listOf("S1001C104"), ids(SearchRequest(query = "river keeper", filterPreferences = ebooks)))
        // Pages count from 1: page 2 with limit 2 starts at offset (2 − 1) × 2 = 2, matching
        // filtered.drop(2).take(2).
        assertEquals(filtered.drop(2).take(2), ids(SearchRequest(query = "", page = 2, filterPreferences = books, limit = 2)))
    }

    @Test
    fun `a title's formats become the result's available formats`() {
        // loadSettings throws, so the test fails if the strings ever try to load settings.
        val settings = object : GlobalSettingsProvider {
            override fun getSettings() = null
            override fun loadSettings() = throw UnsupportedOperationException()
        }
        val factory = SearchResultsFactory(LocalizedStrings(gateway.app, settings, gateway.prefs, SavedLocaleProvider(gateway.prefs)), emptyMap())
        val response = (runBlocking { repository.search(SearchRequest(query = "river keeper")) } as Outcome.Success).value
        // single() requires the query to map to exactly one bib.
        val bib = factory.mapToSearchResults(response)!!.bibs!!.single()
        // Both format ids, including the ebook found by the filtered query above, end up under
        // that one bib.
        assertEquals(listOf("S1001C101", "S1001C104"), bib.availableFormats.map { it.id })
    }

    @Test
    fun `pages split the results`() {
        val response = runBlocking { repository.search(SearchRequest(page = 2)) } as Outcome.Success
        val pagination = response.value.catalogSearchData.pagination!!
        assertEquals(2, pagination.page)
        // pages is count over limit rounded up; for example, count 25 and limit 20 give (25 + 19)
        // / 20 = 2.
        assertEquals((pagination.count + pagination.limit - 1) / pagination.limit, pagination.pages)
        // Page 2 holding count − limit results assumes the total fits within two pages.
        assertEquals(pagination.count - pagination.limit, response.value.catalogSearchData.results!!.size)
    }

    @Test
    fun `saving a saved search again gives the duplicate with its message`() {
        val request = SavedSearchRequest("Rivers", "river", "smart", null, null)
        // Maps HTTP 409 to the conflict key, which the assertions below expect for a duplicate.
        val mapper = BibManagerImpl.SavedSearchErrorMapper(mapOf(409 to ErrorStringKey.CONFLICT_ERROR.key))
        val save = { runBlocking { repository.execute(CreateSavedSearchesSuspend(repository, request)::invoke, mapper, session) } }
        val id = ((save() as Outcome.Success).value as CreateSavedSearchResponse).savedSearch.id
        // The second identical save must fail and carry the id of the first.
        val duplicate = (save() as Outcome.Error).value as SavedSearchResult.ErrorResponse
        assertEquals(id, duplicate.existingSavedSearchId)
        assertEquals(ErrorStringKey.CONFLICT_ERROR.key, duplicate.errorResponseMessage)
        assertEquals("This search is saved already as \"Rivers\".", duplicate.message)
        // After both attempts, page 1 holds only one saved search with the query "river".
        assertEquals(1, (runBlocking { repository.savedSearches(1) } as Outcome.Success).value.savedSearch!!.count { it.query == "river" })
    }

    @Test
    fun `a shelf entry is added, moved and removed`() {
        // Reads the bib's entries under shelf key "501". It returns the single entry, or null when
        // there are none or more than one.
        fun entry() = (runBlocking { repository.getBibShelfInfo("S1001C101") } as Outcome.Success<BibShelfInfo>).value
            .let { info -> info.shelves!!.ids!!.map { info.entities!!.shelves!!.getValue("501").getValue(it.toString()) } }.singleOrNull()
        runBlocking { repository.addToShelf("S1001C101", ShelfType.FOR_LATER.identifier) }
        val item = entry()!!
        assertEquals("for_later", item.shelf)
        // Moves the entry from its current shelf to completed by its entry id.
        runBlocking { repository.editShelf(item.shelf!!, item.id.toString(), ShelfType.COMPLETED.identifier, null) }
        assertEquals("completed", entry()!!.shelf)
        runBlocking { repository.removeFromShelf(ShelfType.COMPLETED.identifier, item.id.toString(), "S1001C101") }
        // After removal the lookup finds no entry.
        assertEquals(null, entry())
    }
}
