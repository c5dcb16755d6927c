/*
 * Checks LocationsRepositoryImpl against the gateway's stub. The first test sorts the loaded
 * locations with the LocationData comparators after CheckoutUtils marks the preferred ones and
 * applies distances from a position. The second test updates the account's preferred locations.
 * Locations are read without logging in; only the update test logs in first. The translator is a
 * dynamic proxy, so the distance texts come out without string resources.
 */
package d4

import android.location.Location
import android.webkit.CookieManager
import androidx.room.Room
import app.cards.CardsStorageImpl
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.PasswordTypeProvider
import app.features.Translator
import app.logging.CheckoutUtils
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.Outcome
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
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocationsRepositoryImplTest {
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
    private val repository = LocationsRepositoryImpl(gateway.prefs, gateway.api, session, gateway.retrofit)
    /**
     * Whatever Translator method is called, the proxy answers with its first argument's toString,
     * or an empty string when the call has no arguments.
     */
    private val translator = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Translator::class.java)) { _, _, args -> args?.firstOrNull()?.toString() ?: "" } as Translator

    @After
    fun stop() = gateway.stub.stop()

    /**
     * The cast makes the test fail at once if getLocations returns anything but a Success. The
     * value is then mapped to the LocationData list that CheckoutUtils works on in place.
     */
    private fun locations() = (runBlocking { repository.getLocations() } as Outcome.Success).value.mapToData()

    @Test
    fun `locations sort A to Z with preferred first, and by distance from a position`() {
        val list = locations()
        CheckoutUtils.markPreferred(list, listOf("WEST"), translator)
        // sortedWith is stable, so sorting A to Z and then by preference keeps the alphabetical
        // order within each group. WEST, the only preferred id, comes first, then EAST before
        // MAIN.
        assertEquals(listOf("WEST", "EAST", "MAIN"),
            list.sortedWith(LocationData.alphabeticalComparator).sortedWith(LocationData.preferredLocationComparator).map { it.id })
        // A point on the east side of town.
        CheckoutUtils.applyDistances(list, Location("test").apply { latitude = 45.53; longitude = -122.61 }, Locale.US, translator)
        // distanceComparator puts the nearest first: EAST is closest to the east-side point and
        // WEST is farthest.
        assertEquals(listOf("EAST", "MAIN", "WEST"), list.sortedWith(LocationData.distanceComparator).map { it.id })
        // With Locale.US the distance text is in miles with one decimal place.
        assertEquals("0.4 mi", list.first { it.id == "EAST" }.distanceText)
    }

    @Test
    fun `preferred locations are saved on the account, at most three`() {
        runBlocking { session.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) }
        // The only failure checked is Outcome.Error. Two ids are accepted and stored in the given
        // order, as a JSON array on account 7001 in the stub's store.
        assertTrue(runBlocking { repository.updatePreferredLocations(listOf("WEST", "MAIN")) } !is Outcome.Error)
        assertEquals("[\"WEST\",\"MAIN\"]", gateway.stub.store.find("accounts", "id", 7001)!!.get("preferredLocations").toString())
        // This list is refused even though it names only three distinct ids, because its fourth
        // entry repeats MAIN.
        assertTrue(runBlocking { repository.updatePreferredLocations(listOf("WEST", "MAIN", "EAST", "MAIN")) } is Outcome.Error)
    }
}
