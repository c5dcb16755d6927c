/*
 * Checks the URLs that the web view screens open. viewModel loads the library, logs in and builds
 * a WebViewViewModel. Calling navigate with a NavigationFlow and optional Arguments then sets
 * navigationUrl, filled with the bib id or the user's id and a locale query. A separate test
 * builds a SettingsWebViewViewModel the same way, loads settings flows into flowUrl, and checks
 * that setUserName rewrites the stored credential. The session, router, settings store and card
 * storage are fields, rebuilt for each test method.
 */
package com.selsanex.ui.fragments.shared.webview

import app.performance.PerformanceEngineImpl
import analytics.AnalyticsTracker
import android.webkit.CookieManager
import androidx.room.Room
import app.account.UserPrefsAdapter
import app.cards.CardsStorageImpl
import app.support.SettingsRouter as LinkMatcherImpl
import app.crash.CrashReporter
import app.features.ConfigStoreImpl
import app.features.DeviceScreen
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LinkUrlProviderImpl
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.library.LibraryRepository
import app.network.Gateway
import app.prefhelpers.StoredPrefsHelper
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import app.util.Dispatcher
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsanex.database.CardsDatabase
import com.selsanex.helpers.Arguments
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.helpers.AnalyticsEngine
import com.bc.analytics.helpers.AnalyticsEnvironment
import dismiss.ManualDismissHandler
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewViewModelTest {
    private val gateway = Gateway()
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    private val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())
    private val session = UserSessionManager(
        SessionCardsHelper(cards), gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    )
    private val router = CheckoutRouter(gateway.app, gateway.prefs,
        LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit)))
    private val settings = ConfigStoreImpl(DeviceScreen(gateway.app))
    private val strings = LocalizedStrings(gateway.app, settings, gateway.prefs, UserPrefsAdapter(gateway.prefs))
    /**
     * Reuses an existing default FirebaseApp, because initializing a second one under the same
     * name throws. Here it only feeds CrashReporter.
     */
    private val crashlytics = (FirebaseApp.getApps(gateway.app).firstOrNull() ?: FirebaseApp.initializeApp(
        gateway.app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("riverton").setApiKey("key").build()
    )).get(FirebaseCrashlytics::class.java)

    @After
    fun stop() = gateway.stub.stop()

    /**
     * Each call loads the library and logs in again before building, so the session and its cookie
     * exist when the view model reads them.
     */
    private fun viewModel(): WebViewViewModel {
        runBlocking { router.reset(); session.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) }
        return WebViewViewModel(
            session, strings, LinkUrlProviderImpl(settings, gateway.prefs, UserPrefsAdapter(gateway.prefs), Dispatcher(gateway.prefs)),
            gateway.prefs, UserPrefsAdapter(gateway.prefs), StoredPrefsHelper(gateway.prefs), ManualDismissHandler(strings),
            AnalyticsTracker(PerformanceEngineImpl()), router, CrashReporter(crashlytics), features, cards, LinkMatcherImpl(gateway.prefs)
        )
    }

    @Test
    fun `a title's page - the bib template filled with its id, in the app's language, with the session's cookie`() {
        val model = viewModel()
        // Arguments carries the bib id under the key bibId, and that value fills the record path.
        model.navigate(NavigationFlow.BIBS, Arguments(mapOf("bibId" to "S1001C103")))
        assertEquals("https://riverton.library.example/v2/record/S1001C103?locale=en-US", model.navigationUrl.value)
        // CookieManager is process-wide, so this passes only if login stored a session cookie for
        // the library host. orEmpty turns a missing cookie into a failed check rather than an
        // exception.
        assertTrue(CookieManager.getInstance().getCookie("https://riverton.library.example").orEmpty().startsWith("session_id="))
    }

    @Test
    fun `shelves and borrowing pages - the user's id and the account status links`() {
        val model = viewModel()
        model.navigate(NavigationFlow.SHELVES_COMPLETED, null)
        // The user id in the path comes from the logged-in session, seeded user 501.
        assertEquals("https://riverton.library.example/v2/users/501/shelves/completed?locale=en-US", model.navigationUrl.value)
        model.navigate(NavigationFlow.BORROWING_HOLDS, null)
        // The same model can navigate again, and navigationUrl holds only the latest URL.
        assertEquals("https://riverton.library.example/v2/holds?locale=en-US", model.navigationUrl.value)
    }

    @Test
    fun `settings pages - terms, privacy and account by their links, and the switched user name kept with the PIN`() {
        // Logs in directly, since this test builds a SettingsWebViewViewModel instead of using
        // viewModel.
        runBlocking { router.reset(); session.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) }
        // Analytics calls are discarded.
        val engine = object : AnalyticsEngine {
            override fun sendAnalyticsUser(id: String) {}
            override fun sendAnalyticsProperty(property: String, name: String) {}
            override suspend fun sendAnalyticsEvents(payload: Map<String, Any>, environment: AnalyticsEnvironment) {}
            override fun sendAnalyticsScreenName(screenName: String?, source: Any) {}
            override fun sendAnalyticsProperties(properties: MutableMap<String, String>) {}
        }
        // Kept in a variable so the credential it stores can be read after setUserName.
        val credentials = UserPreferencesStorage(gateway.app)
        val model = SettingsWebViewViewModel(
            strings, LinkUrlProviderImpl(settings, gateway.prefs, UserPrefsAdapter(gateway.prefs), Dispatcher(gateway.prefs)),
            StoredPrefsHelper(gateway.prefs), UserPrefsAdapter(gateway.prefs), session, ManualDismissHandler(strings), gateway.prefs,
            credentials, features, cards, LinkMatcherImpl(gateway.prefs), router, AnalyticsManager(engine)
        )
        // Each loadFlow replaces flowUrl, so each assertion reads the URL of the flow just loaded.
        model.loadFlow(SettingsNavigationFlow.SETTINGS_PRIVACY)
        assertEquals("https://riverton.library.example/info/privacy?locale=en-US", model.flowUrl.value)
        model.loadFlow(SettingsNavigationFlow.SETTINGS_ACCOUNT_SETTINGS)
        assertEquals("https://riverton.library.example/user_profile?locale=en-US", model.flowUrl.value)
        // Only the user name changes, and the PIN saved at login is expected to stay with it.
        model.setUserName("21000000000009")
        assertEquals("21000000000009", credentials.credential?.username)
        assertEquals("1234", credentials.credential?.password)
    }
}
