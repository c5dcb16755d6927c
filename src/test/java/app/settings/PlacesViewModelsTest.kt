/*
 * Drives the location-related view models against the stub gateway, with Robolectric supplying the
 * Android side: preferred locations, home screen customization, the locations list, a location's
 * detail and the locations filter. The fields build one shared set of dependencies: a
 * UserSessionManager on an in-memory card database, a CheckoutRouter over a LibraryRepository that
 * uses that same session, and LocalizedStrings over the gateway's preferences. View-model outputs
 * arrive asynchronously, so tests keep LiveData active with empty observers and wait with
 * gateway.until before asserting. Location tests set the phone's position through Robolectric's
 * LocationManager shadow, and the preferred-locations test signs in first.
 */
package app.settings

import app.performance.PerformanceEngineImpl
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import analytics.AnalyticsTracker
import com.selsanex.core.datamodels.LocationData
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel
import com.selsanex.ui.fragments.mainfragments.locations.filters.LocationsFilterViewModel
import filterstate.UiState
import android.webkit.CookieManager
import androidx.room.Room
import app.cards.CardsStorageImpl
import app.features.ConfigStoreImpl
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.features.SettingsSource
import app.account.UserPrefsAdapter
import app.library.LibraryRepository
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.settings.preferredlocations.LocationAction
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.selsanex.core.datamodels.BranchData
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel
import d4.LocationsRepositoryImpl
import dismiss.ManualDismissHandler
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections
import app.features.DeviceScreen
import app.features.LibraryFeatureChecker
import app.features.LinkUrlProviderImpl
import app.util.Dispatcher
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.core.datamodels.LocationAddress
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel
import stubs.gateway.str

/** Preferred locations and the home screen's customization, through their view models (and the stub gateway). */
@RunWith(RobolectricTestRunner::class)
class PlacesViewModelsTest {
    private val gateway = Gateway()
    /**
     * Every feature reports disabled, so no flagged behaviour is switched on in these models.
     */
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
     * The router's repository is handed the same session object as the other models, so they all
     * see one sign-in state.
     */
    private val router = CheckoutRouter(gateway.app, gateway.prefs,
        LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit)))
    private val strings = LocalizedStrings(gateway.app, ConfigStoreImpl(object : SettingsSource { override val context = gateway.app }),
        gateway.prefs, UserPrefsAdapter(gateway.prefs))

    @After
    fun stop() = gateway.stub.stop()


    @Test
    fun `preferred locations, at most three, are saved on the account`() {
        // Signing in first gives the session the account whose stored record (id 7001) the save is
        // checked against later.
        runBlocking { router.reset(); session.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) }
        val model = PreferredLocationsViewModel(strings, LocationsRepositoryImpl(gateway.prefs, gateway.api, session, gateway.retrofit),
            gateway.prefs, ManualDismissHandler(strings), router)
        // The empty observer keeps canAddLocation active, because a LiveData derived through
        // MediatorLiveData or Transformations only updates while it is observed.
        model.canAddLocation.observeForever { }
        // gateway.until holds the test until the preferred branches have loaded.
        gateway.until { model.branchesLiveData.value != null }
        assertEquals(listOf("MAIN", "EAST"), model.branchesLiveData.value!!.map { it.code })
        assertEquals("100 Library Way, Riverton", model.branchesLiveData.value!![0].address)
        // filteredBranchesData holds the branches not yet chosen: of MAIN, EAST and WEST, only
        // WEST is left.
        assertEquals(listOf("WEST"), model.filteredBranchesData.value!!.map { it.code })
        // With two of the three allowed locations chosen, another can still be added.
        assertTrue(model.canAddLocation.value!!)

        // Adding WEST brings the count to three, the limit.
        model.applyBranchAction(LocationAction.ADD, BranchData("WEST", "Westside Branch"))
        gateway.until { model.saveResultData.value == true }
        // refresh reloads the branches, and the wait below needs all three to be back.
        model.refresh()
        gateway.until { model.branchesLiveData.value!!.size == 3 }
        // The stub store now holds the account's preferredLocations as a JSON array in the order
        // they were added, and the local preferences mirror it.
        assertEquals("[\"MAIN\",\"EAST\",\"WEST\"]", gateway.stub.store.find("accounts", "id", 7001)!!.get("preferredLocations").toString())
        assertEquals(listOf("MAIN", "EAST", "WEST"), gateway.prefs.preferredLocationIdentifiers)
        // At three preferred locations, adding is no longer allowed.
        assertFalse(model.canAddLocation.value!!)
    }

    @Test
    fun `customize home - moved and hidden sections are unsaved changes until saved, and are read back`() {
        runBlocking { router.reset() }
        val model = CustomizeHomeScreenViewModel(strings, ManualDismissHandler(strings), gateway.prefs, router, features)
        // order records the headers as first loaded and is the baseline for the list that is read
        // back later.
        val order = model.homeList.value!!.map { it.header }
        assertFalse(model.hasUnsavedChanges())
        // Two kinds of change are made: a swap of the first two sections, then hiding the new
        // first one.
        Collections.swap(model.sections, 0, 1)
        model.refreshPositions()
        model.sections[0].isVisible = false
        assertTrue(model.hasUnsavedChanges())
        // Saving clears the unsaved state and posts true as its message, which is read with
        // peekContent.
        model.save()
        assertFalse(model.hasUnsavedChanges())
        assertEquals(true, model.message.value?.peekContent())

        // A second model built on the same preferences must read the saved order and visibility
        // back.
        val again = CustomizeHomeScreenViewModel(strings, ManualDismissHandler(strings), gateway.prefs, router, features)
        // Expected is order with its first two headers exchanged, so [A, B, C] becomes [B, A, C],
        // and B is hidden.
        assertEquals(listOf(order[1], order[0]) + order.drop(2), again.homeList.value!!.map { it.header })
        assertFalse(again.homeList.value!![0].isVisible)
    }

    @Test
    fun `locations load, and the phone's position from the location service gives distances`() {
        runBlocking { router.reset() }
        // Robolectric's shadows grant the fine location permission, enable GPS and set a last
        // known fix, so the model finds a position without a real provider.
        shadowOf(gateway.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = gateway.app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // On the west side of town.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.51; longitude = -122.74 })
        val model = LocationsViewModel(strings, gateway.app, UserPrefsAdapter(gateway.prefs), gateway.prefs,
            LocationsRepositoryImpl(gateway.prefs, gateway.api, session, gateway.retrofit), router, features, AnalyticsTracker(PerformanceEngineImpl()))
        model.locations.observeForever { }
        // The position comes first. refresh(false) then loads the locations, and the wait ends
        // once every location has a distance.
        gateway.until { model.currentLocation.value != null }
        model.refresh(false)
        gateway.until { model.locations.value!!.all { it.distance != null } }
        // From the fix on the west side, WEST is nearest and EAST farthest. The alphabetical
        // comparator gives EAST, MAIN, WEST instead.
        assertEquals(listOf("WEST", "MAIN", "EAST"), model.locations.value!!.sortedWith(LocationData.distanceComparator).map { it.id })
        assertEquals(listOf("EAST", "MAIN", "WEST"), model.locations.value!!.sortedWith(LocationData.alphabeticalComparator).map { it.id })
    }
    @Test
    fun `a location's detail asks the phone's position once the permission is granted, then has its distance`() {
        // Unlike the list test, no permission is granted yet, so the detail model has no position
        // to start with.
        val manager = gateway.app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.51; longitude = -122.74 })
        val model = detailModel()
        // MAIN sits at 45.52, -122.68. That is about 4.8 km from the fix at 45.51, -122.74: 0.01°
        // of latitude is about 1.1 km, and 0.06° of longitude at this latitude is about 4.7 km.
        model.setLocation(LocationData("MAIN", "Main", LocationAddress("1 Main St", "Riverton", null, null), "555-0100", 45.52, -122.68))
        // Idling the main looper runs the posted work, so the null distance below comes from the
        // missing permission and not from unfinished work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, model.location.value!!.distance)
        shadowOf(gateway.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Granting on the shadow is not enough by itself. The test calls the model's
        // permissionListener, and the distance follows.
        model.permissionListener.value!!.onPermissionGranted()
        gateway.until { model.location.value!!.distance != null }
        assertTrue(model.location.value!!.distanceText != null)
    }

    @Test
    fun `a location's detail has its upcoming events, none at a location without`() {
        // WEST's events are removed from the stub store before any model loads, so WEST has none
        // to return.
        gateway.stub.store.list("events").removeAll { it.asJsonObject.str("location") == "WEST" }
        val east = detailModel().apply { setLocation(LocationData("EAST", "East Hill Branch", null, null, null, null)) }
        val west = detailModel().apply { setLocation(LocationData("WEST", "Westside Branch", null, null, null, null)) }
        // Both detail models load at the same time, and the wait ends when each one has an events
        // value.
        gateway.until { east.events.value != null && west.events.value != null }
        assertEquals(listOf("E2 Resume Workshop East Hill Branch"), east.events.value!!.map { "${it.eventID} ${it.title} ${it.branchName}" })
        // A location without events yields an empty list, not null.
        assertEquals(listOf<Any>(), west.events.value)
    }

    private fun detailModel(): LocationDetailViewModel {
        // Firebase's default app can only be initialized once per process, so one that is already
        // set up is reused. LibraryFeatureChecker then takes its FirebaseRemoteConfig.
        val firebase = FirebaseApp.getApps(gateway.app).firstOrNull() ?: FirebaseApp.initializeApp(gateway.app,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("riverton").setApiKey("key").build())
        return LocationDetailViewModel(gateway.app, strings,
            LinkUrlProviderImpl(ConfigStoreImpl(DeviceScreen(gateway.app)), gateway.prefs, UserPrefsAdapter(gateway.prefs), Dispatcher(gateway.prefs)),
            UserPrefsAdapter(gateway.prefs), ManualDismissHandler(strings),
            LibraryFeatureChecker(gateway.prefs, gateway.app, firebase.get(FirebaseRemoteConfig::class.java)),
            LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit), gateway.prefs, AnalyticsTracker(PerformanceEngineImpl()))
    }
    @Test
    fun `the locations filter narrows the locations to a facility, counts them, and clears`() {
        runBlocking { router.reset() }
        val locations = LocationsViewModel(strings, gateway.app, UserPrefsAdapter(gateway.prefs), gateway.prefs,
            LocationsRepositoryImpl(gateway.prefs, gateway.api, session, gateway.retrofit), router, features, AnalyticsTracker(PerformanceEngineImpl()))
        locations.locations.observeForever { }
        // onRefresh loads the locations. After that, the list model exposes filterFactory, which
        // is handed to the filter model.
        locations.onRefresh()
        gateway.until { locations.filterFactory != null }
        val filter = LocationsFilterViewModel(strings, ManualDismissHandler(strings), router, AnalyticsTracker(PerformanceEngineImpl()))
        filter.filterModelFactory = locations.filterFactory
        // modelSummary is observed so that its value is computed as the selection changes.
        filter.modelSummary().observeForever { }
        // With nothing selected, all three locations count, and the selectable facility types are
        // Makerspace and Study rooms.
        filter.loadFilteredModel(null)
        assertEquals("View 3 locations", filter.resultsText.value)
        assertEquals(listOf("Makerspace", "Study rooms"), filter.modelData.value!!.selectableLocationsList.map { it.name })

        // Selecting Study rooms narrows the result to MAIN and EAST. The count text drops from 3
        // to 2, and the summary names the chosen type.
        filter.updateSelection { it.copy(facilityTypes = setOf("Study rooms")) }
        val filtered = filter.uiState.value as UiState.Filtered
        assertEquals(setOf("MAIN", "EAST"), filtered.locationsListState.filteredLocations.map { it.id }.toSet())
        assertEquals("View 2 locations", filter.resultsText.value)
        assertEquals("Study rooms", filter.modelSummary().value)

        // onStart clears the selection: the count goes back to 3 and the summary to null.
        filter.onStart()
        assertEquals("View 3 locations", filter.resultsText.value)
        assertEquals(null, filter.modelSummary().value)
    }
}
