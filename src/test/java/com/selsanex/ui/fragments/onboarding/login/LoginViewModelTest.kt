/*
 * Runs LoginViewModel on real login results. logIn loads the library through the router, calls
 * UserSessionManager.login against the stub gateway, hands the result, the library domain and the
 * card to handleRegistrationResult, and drains the main looper. Each test then reads the event,
 * message and loading LiveData, along with the breadcrumb messages recorded by the Crashlytics
 * instance. Three card and PIN pairs cover the registration, wrong-PIN and success outcomes.
 */
package com.selsanex.ui.fragments.onboarding.login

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
import app.login.LoginSource
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.support.CheckoutRouter
import app.support.DismissDelegate
import app.support.LibraryActionHandler
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import dismiss.ManualDismissHandler
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The login screen's outcomes: LoginViewModel on what UserSessionManager.login gets from the stub gateway. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    /**
     * Each test method gets its own Gateway, whose stub is stopped in stop.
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
    private val strings = LocalizedStrings(gateway.app, ConfigStoreImpl(DeviceScreen(gateway.app)), gateway.prefs, UserPrefsAdapter(gateway.prefs))
    /**
     * FirebaseApp.initializeApp throws if the default app already exists, so an app left by an
     * earlier test in the same process is reused. Its logs are cleared so the contains checks see
     * only this test's entries.
     */
    private val crashlytics = (FirebaseApp.getApps(gateway.app).firstOrNull() ?: FirebaseApp.initializeApp(
        gateway.app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("riverton").setApiKey("key").build()
    )).get(FirebaseCrashlytics::class.java).apply { logs.clear() }
    private val viewModel = LoginViewModel(
        strings, manager, PasswordTypeProvider(gateway.prefs), ManualDismissHandler(strings), router,
        CrashReporter(crashlytics), DismissDelegate(0), UserPreferencesStorage(gateway.app)
    )

    @After
    fun stop() = gateway.stub.stop()

    /** As the login button does: the library is loaded at the start, then the card and PIN are sent. */
    private fun logIn(card: String, pin: String) {
        // Both calls block until done, so the login result is complete before the view model sees
        // it.
        runBlocking { router.reset() }
        val result = runBlocking { manager.login(card, pin, NavigationTransition.FROM_ONBOARDING) }
        // getLibraryInformation may be null, and in that case a null domain is passed on.
        viewModel.handleRegistrationResult(result, router.getLibraryInformation()?.domain, card)
        // Runs work posted to the main thread, so the LiveData updates have landed before the
        // assertions.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun `a patron who must register first is sent to the registration page`() {
        logIn("21000000000005", "9999")
        // The cast fails the test if the event is any other LoginSource.
        val event = viewModel.eventLiveData.value!!.peekContent() as LoginSource.Registration
        assertTrue(event.registrationUrl.contains("registration=true"))
        assertEquals("21000000000005", event.loginId)
        assertEquals(false, viewModel.loadingLiveData.value)
        assertTrue(crashlytics.logs.contains("User registration"))
    }

    @Test
    fun `a wrong PIN shows the invalid credentials message`() {
        logIn("21000000000001", "0000")
        assertEquals("The card number or PIN is not correct.", viewModel.messageLiveData.value?.description)
        // A null event means no navigation followed the wrong PIN.
        assertEquals(null, viewModel.eventLiveData.value)
        assertTrue(crashlytics.logs.contains("Invalid credentials"))
    }

    @Test
    fun `the right PIN signs in`() {
        logIn("21000000000001", "1234")
        assertEquals(LoginSource.Success, viewModel.eventLiveData.value!!.peekContent())
    }
}
