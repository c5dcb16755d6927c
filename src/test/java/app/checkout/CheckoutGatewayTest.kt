/*
 * Runs self-checkout at repository level: CheckoutRouter.findBib resolves a scanned barcode to a
 * bib, then GatewayService.checkout is called through BaseRepository.execute. The session signs in
 * while the fields are initialized, so prefs.accountId is already set when the checkout request is
 * built. The identity ErrorMapper passes ApiError through unchanged, and status reads the HTTP
 * code from it. Stub state lasts for one test, which lets a second checkout of the same item
 * conflict.
 */
package app.checkout

import android.webkit.CookieManager
import androidx.room.Room
import app.cards.CardsStorageImpl
import app.features.GlobalSettingsProvider
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.library.LibraryRepository
import app.network.ApiError
import app.network.BaseRepository
import app.network.ErrorMapper
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.strings.SavedLocaleProvider
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.selsanex.core.datamodels.CheckoutDataModel
import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Self-checkout (J30-J32) as the checkout screens run it: the bib of the scanned barcode
 * (CheckoutRouter.findBib), then the checkout call, through Retrofit to the stub gateway.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutGatewayTest {
    private val gateway = Gateway().apply { loadLibrary() }
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        // Every library feature is reported as disabled.
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    /**
     * Signs in during construction, before the router and the checkout helper can read the account
     * id.
     */
    private val session = UserSessionManager(
        SessionCardsHelper(CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())),
        gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    ).also { runBlocking { it.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) } }
    private val router = CheckoutRouter(gateway.app, gateway.prefs,
        LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit)))
    private val settings = object : GlobalSettingsProvider {
        override fun getSettings() = null
        // Any attempt to load settings throws and so fails the test visibly; getSettings returns
        // null.
        override fun loadSettings() = throw UnsupportedOperationException()
    }
    private val factory = SearchResultsFactory(LocalizedStrings(gateway.app, settings, gateway.prefs, SavedLocaleProvider(gateway.prefs)), null)
    /**
     * An empty anonymous subclass, used only to reach execute.
     */
    private val repository = object : BaseRepository(gateway.retrofit) {}

    @After
    fun stop() = gateway.stub.stop()

    private fun checkout(barcode: String): Outcome<CheckoutDataModel, ApiError> = runBlocking {
        // When findBib returns null, the id "S1001C101" is sent instead. That is the id the found
        // item carries in the first test, so an unknown barcode still sends a complete checkout
        // request.
        val metadataId = router.findBib(barcode, factory)?.second?.metadataId ?: "S1001C101"
        val request = CheckoutRequest(gateway.prefs.accountId, metadataId, barcode)
        // The identity ErrorMapper keeps each ApiError as it is, which lets status cast it to
        // HttpError.
        repository.execute({ gateway.api.checkout(request.accountId, request) }, ErrorMapper { it })
    }

    /**
     * The casts fail the test if the outcome is a success or if the error is not an HTTP error.
     */
    private fun status(outcome: Outcome<*, ApiError>) = ((outcome as Outcome.Error).value as ApiError.HttpError).statusCode

    @Test
    fun `a scanned item is found, checked out once, then reported as already checked out`() {
        assertEquals("The River Keeper", runBlocking { router.findBib("31000000000101", factory) }?.first?.title)
        val first = checkout("31000000000101")
        assertEquals("S1001C101", (first as Outcome.Success).value.metadataId)
        // The stub remembers the first checkout, so the same barcode is refused with 409.
        assertEquals(409, status(checkout("31000000000101")))
    }

    @Test
    fun `an unknown barcode finds no bib and is not found`() {
        // An unknown barcode yields no bib, and its checkout request gets 404.
        assertNull(runBlocking { router.findBib("39999999999999", factory) })
        assertEquals(404, status(checkout("39999999999999")))
    }
}
