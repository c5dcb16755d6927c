/*
 * Checks that DashboardManagerImpl builds the dashboard's events query from the saved preferences.
 * A saved events filter is used when there is one; otherwise the query takes the preferred
 * locations plus online events. The manager reads the same prefs object the tests write to, so a
 * value saved just before the call shapes that call's query. eventIds unwraps a Success and
 * returns the events' result ids, which may be null.
 */
package dashboard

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
import com.selsanex.core.datamodels.EventOptionId
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import com.selsanex.database.CardsDatabase
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardManagerImplTest {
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
    /**
     * The preference storage is assigned in also rather than passed in, so it is in place before
     * any test reads filterPreferences.
     */
    private val manager = DashboardManagerImpl(gateway.retrofit, session, gateway.api).also { it.sharedPreferenceStorage = gateway.prefs }

    @After
    fun stop() = gateway.stub.stop()

    /**
     * filterPreferences is read at call time, so it reflects whatever the test saved just before.
     */
    private fun eventIds() = runBlocking {
        (manager.getDashboard(manager.filterPreferences) as Outcome.Success).value.events?.results
    }

    @Test
    fun `the saved events filter is sent as the dashboard query`() {
        gateway.prefs.preferredEventFilters = EventsFilterPreferences(
            audiences = listOf("ADULTS", "TEENS"), options = listOf(EventOptionId.CANCELLED.name)
        )
        // E2 (adults, EAST) and E4 (adults, online); E3 (teens) is cancelled and hidden.
        assertEquals(listOf("E2", "E4"), eventIds())
    }

    @Test
    fun `without a saved filter the events are those online and at the preferred locations`() {
        // With no events filter saved, the preferred MAIN and WEST plus online events select E1,
        // E3 and E4 from the stub's data. E2, at EAST as the other test notes, is left out.
        gateway.prefs.preferredLocationIdentifiers = listOf("MAIN", "WEST")
        assertEquals(listOf("E1", "E3", "E4"), eventIds())
    }
}
