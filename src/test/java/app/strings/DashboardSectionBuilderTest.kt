/*
 * Fetches the dashboard through DashboardManagerImpl from the stub gateway and checks which
 * section types DashboardSectionBuilder produces, and in what order. The manager is wired with a
 * full UserSessionManager on an in-memory card database, with every feature disabled. The sections
 * helper ties the steps together: it loads the dashboard for an optional events filter, turns the
 * given home strings into hidden customizations, and builds with events switched on or off.
 */
package app.strings

import android.webkit.CookieManager
import androidx.room.Room
import app.cards.CardsStorageImpl
import app.account.UserPrefsAdapter
import app.features.ConfigStoreImpl
import app.features.DeviceScreen
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.PasswordTypeProvider
import app.features.LocalizedStrings
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.core.datamodels.Outcome
import com.selsanex.database.CardsDatabase
import dashboard.DashboardManagerImpl
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardSectionBuilderTest {
    private val gateway = Gateway().apply { loadLibrary() }
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    /**
     * sharedPreferenceStorage is assigned in the field's initializer, so it is set before any test
     * calls getDashboard.
     */
    private val manager = DashboardManagerImpl(gateway.retrofit, UserSessionManager(
        SessionCardsHelper(CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())),
        gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    ), gateway.api).also { it.sharedPreferenceStorage = gateway.prefs }

    private val strings = LocalizedStrings(gateway.app, ConfigStoreImpl(DeviceScreen(gateway.app)), gateway.prefs, UserPrefsAdapter(gateway.prefs))

    @After
    fun stop() = gateway.stub.stop()

    private fun sections(filter: EventsFilterPreferences?, hidden: List<HomeStrings>, eventsEnabled: Boolean) = runBlocking {
        // The cast requires a successful load. Any other outcome fails the test with a
        // ClassCastException.
        val dashboard = (manager.getDashboard(filter) as Outcome.Success).value
        // Each given string becomes a customization at position 0 with visibility false, which
        // marks its section hidden.
        val customizations = hidden.map { HomeCustomizationDataModel(it, 0, false) }
        DashboardSectionBuilder(dashboard, strings, filter, customizations).buildSections(eventsEnabled).map { it.type }
    }

    @Test
    fun `sections come in their fixed order and hidden ones are left out`() {
        assertEquals(listOf(DashboardSectionType.BIBS, DashboardSectionType.ON_ORDER, DashboardSectionType.EVENTS, DashboardSectionType.STAFF_LIST),
            sections(null, emptyList(), true))
        // Hiding ON_ORDER_ACTION_TITLE drops ON_ORDER and leaves the other sections in the same
        // order.
        assertEquals(listOf(DashboardSectionType.BIBS, DashboardSectionType.EVENTS, DashboardSectionType.STAFF_LIST),
            sections(null, listOf(HomeStrings.ON_ORDER_ACTION_TITLE), true))
    }

    @Test
    fun `an events filter without events shows the empty events section only when events are enabled`() {
        // A SENIORS audience filter that matches no events.
        val none = EventsFilterPreferences(audiences = listOf("SENIORS"))
        assertEquals(listOf(DashboardSectionType.BIBS, DashboardSectionType.ON_ORDER, DashboardSectionType.EVENTS, DashboardSectionType.STAFF_LIST),
            sections(none, emptyList(), true))
        // With events disabled, the empty EVENTS section is dropped, while BIBS, ON_ORDER and
        // STAFF_LIST stay.
        assertEquals(listOf(DashboardSectionType.BIBS, DashboardSectionType.ON_ORDER, DashboardSectionType.STAFF_LIST), sections(none, emptyList(), false))
    }
}
