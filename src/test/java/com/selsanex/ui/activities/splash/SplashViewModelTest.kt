/*
 * Runs SplashViewModel from the point where the update check reports its result, and checks where
 * the start leads: onboarding, the main screen, or a site-disabled error screen. The fields build
 * its dependencies over the stub gateway, including one UserSessionManager whose credential
 * storage a test can seed, and a Crashlytics instance from the default Firebase app. The start
 * helper builds a new view model on each call and feeds it an update state. It then pumps the main
 * looper until displayState reaches Success or Error, and returns that state together with the
 * navigation event.
 */
package com.selsanex.ui.activities.splash

import android.app.Activity
import android.webkit.CookieManager
import androidx.room.Room
import app.account.UserPrefsAdapter
import app.cards.CardsStorageImpl
import app.crash.CrashReporter
import app.features.ConfigStoreImpl
import app.features.DeviceScreen
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.library.LibraryRepository
import app.network.Gateway
import app.prefs.Credential
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsanex.database.CardsDatabase
import com.selsanex.helpers.appupdate.GooglePlayAppUpdateCoordinator
import com.selsanex.sandiego.R
import common.DeviceEvents
import common.ViewState
import events.Event
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import splashstate.SplashDestination
import storage.MultiAccountAction
import update.UpdateState

/** Where the start leads (SplashViewModel after the update check), with the stub gateway behind it. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val gateway = Gateway()
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    /**
     * cards and credentials are fields so that tests can reach the same stores the manager uses.
     */
    private val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())
    private val credentials = UserPreferencesStorage(gateway.app)
    private val manager = UserSessionManager(
        SessionCardsHelper(cards), gateway.prefs, credentials,
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    )
    private val router = CheckoutRouter(
        gateway.app, gateway.prefs,
        LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, manager, gateway.retrofit))
    )
    private val strings = LocalizedStrings(gateway.app, ConfigStoreImpl(DeviceScreen(gateway.app)), gateway.prefs, UserPrefsAdapter(gateway.prefs))
    /**
     * The default Firebase app is initialized only once per process, so an existing one is reused.
     */
    private val crashlytics = (FirebaseApp.getApps(gateway.app).firstOrNull() ?: FirebaseApp.initializeApp(
        gateway.app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("riverton").setApiKey("key").build()
    )).get(FirebaseCrashlytics::class.java)

    @After
    fun stop() = gateway.stub.stop()

    /** Starts the app's start screen logic, as the update check's "no update" does, and waits for its outcome. */
    private fun start(check: (SplashViewModel) -> Unit = { it.onUpdateStateChanged(UpdateState.UpdateNotNeeded) }): Pair<Event<SplashDestination>?, ViewState<SplashDestination>?> {
        // Build.TAGS is set to release-keys before the view model is constructed.
        ShadowBuild.setTags("release-keys")
        val viewModel = SplashViewModel(
            ConfigStoreImpl(DeviceScreen(gateway.app)), manager, { "Library" }, router,
            object : DeviceEvents { override val rootedDevice = "Rooted device" }, CrashReporter(crashlytics),
            gateway.prefs, features, object : MultiAccountAction { override val onMultipleAccounts = {} }, cards, strings
        )
        // Empty observers keep both LiveData active while the test reads their values.
        viewModel.navigation.observeForever { }
        viewModel.displayState.observeForever { }
        // By default the check passes UpdateNotNeeded straight to onUpdateStateChanged. A test can
        // pass a real update coordinator instead.
        check(viewModel)
        // The loop runs at most 100 rounds of idling and a 50 ms sleep, about five seconds, before
        // it gives up and returns whatever values are current.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            val state = viewModel.displayState.value
            if (state is ViewState.Success || state is ViewState.Error) return viewModel.navigation.value to state
            Thread.sleep(50)
        }
        return viewModel.navigation.value to viewModel.displayState.value
    }

    @Test
    fun `with no stored card the start leads to onboarding`() {
        assertEquals(SplashDestination.LoggedOut, start().first?.peekContent())
    }

    @Test
    fun `a failed update check (no store here) still goes on to the start's outcome`() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Here the real Play update coordinator drives the check, and the start must still end at
        // LoggedOut.
        val outcome = start { GooglePlayAppUpdateCoordinator(it, activity, AppUpdateManagerFactory.create(activity)).checkForUpdates() }
        assertEquals(SplashDestination.LoggedOut, outcome.first?.peekContent())
    }

    @Test
    fun `with a stored card that still signs in the start leads to the main screen`() {
        // Seeding a working card and PIN before the start makes it sign in and lead to LoggedIn.
        credentials.credential = Credential("21000000000001", "1234")
        assertEquals(SplashDestination.LoggedIn, start().first?.peekContent())
    }

    @Test
    fun `a library with the app turned off shows the site-disabled screen`() {
        // Turning isAppsEnabled off in the stub's library data yields an Error state and no
        // navigation event.
        gateway.stub.store.library.addProperty("isAppsEnabled", false)
        val (navigation, state) = start()
        assertEquals(null, navigation)
        // The cast also acts as the check that the state is an Error, and it smart-casts the state
        // for the asserts below.
        state as ViewState.Error
        assertEquals(R.drawable.ic_hand_wave, state.icon)
        assertEquals("This library's app is off", state.title)
        assertEquals("Visit website", state.buttonText)
    }
}
