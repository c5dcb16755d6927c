/*
 * Runs the library load at startup through CheckoutRouter.reset against the gateway stub, then
 * reads the result back with getLibraryInformation. reset returns null on success and a
 * ResetResult on failure. Gateway is built without loadLibrary here, so nothing is stored before
 * reset runs. The tests change the stub's library record or the site id before calling reset.
 */
package app.library

import android.webkit.CookieManager
import androidx.room.Room
import app.cards.CardsStorageImpl
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.PasswordTypeProvider
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.selsanex.database.CardsDatabase
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.ResetResult

/** The library load at the start (CheckoutRouter.reset, as SplashViewModel calls it) against the stub gateway. */
@RunWith(RobolectricTestRunner::class)
class LibraryLoadTest {
    /**
     * No loadLibrary call here, so any library information seen in a test was stored by reset.
     */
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
    private val router = CheckoutRouter(
        gateway.app, gateway.prefs,
        LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, manager, gateway.retrofit))
    )

    @After
    fun stop() = gateway.stub.stop()

    @Test
    fun `the loaded library is stored`() {
        // A null result from reset means the load succeeded.
        assertNull(runBlocking { router.reset() })
        assertEquals("Riverton Public Library", router.getLibraryInformation()?.fullName)
        assertTrue(router.getLibraryInformation()!!.isAppsEnabled)
    }

    @Test
    fun `a library with apps disabled is stored as such, for the site-disabled screen`() {
        // The stub's library record is changed before reset, so the stored information reflects
        // the flag.
        gateway.stub.store.library.addProperty("isAppsEnabled", false)
        assertNull(runBlocking { router.reset() })
        assertEquals(false, router.getLibraryInformation()?.isAppsEnabled)
    }

    @Test
    fun `an unknown library is a generic load error`() {
        // The site id is replaced with one the stub does not know, so the load fails as a generic
        // error and no library information is stored.
        gateway.prefs.siteId = "nowhere"
        assertTrue(runBlocking { router.reset() } is ResetResult.GenericError)
        assertNull(router.getLibraryInformation())
    }
}
