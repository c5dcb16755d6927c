/*
 * Runs the card list and account settings flows against the gateway stub and an in-memory Room
 * card database. Signing in through UserSessionManager stores cards in the background.
 * LibraryCardViewModel then reads those cards, and LogoutUtility and UnregisterAccountViewModel
 * end the session. Every collaborator is built from one Gateway and one `cards` instance, so
 * within a test the database, preferences, credentials and stub all share state. Because card
 * writes finish later, tests wait with storedCards or settle before they assert on stored cards or
 * on view model values.
 */
package app.cards

import android.webkit.CookieManager
import androidx.room.Room
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.PasswordTypeProvider
import app.account.UserPrefsAdapter
import app.features.ConfigStoreImpl
import app.features.DeviceScreen
import app.features.LocalizedStrings
import app.logout.LogoutUtility
import app.library.LibraryRepository
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import app.unregister.UnregisterRepository
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.helpers.AnalyticsEngine
import com.bc.analytics.helpers.AnalyticsEnvironment
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel
import dismiss.ManualDismissHandler
import settings.unregisteraccount.handlers.IsValidBarcodeReference
import settings.unregisteraccount.handlers.unregisterUser
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowLooper
import app.network.AuthResult
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.SessionState
import app.session.UserSessionManager
import app.strings.LibraryCardLabel
import com.selsanex.database.CardsDatabase
import com.selsanex.database.entities.LibraryCard
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardsAndSettingsTest {
    /**
     * Field initializers run top to bottom, and every later field reads gateway.app or
     * gateway.prefs, so the gateway must be created first. The library settings must also be
     * loaded before the session and the strings are built.
     */
    private val gateway = Gateway().apply { loadLibrary() }
    /**
     * Room refuses queries on the main thread unless allowed, and Robolectric runs the test body
     * on that thread, where the DAO is called directly.
     */
    private val db = Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).allowMainThreadQueries().build()
    private val cards = CardsStorageImpl(db.cardDao())
    private val credentials = UserPreferencesStorage(gateway.app)
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        // MULTIPLE_ACCOUNTS is the only feature reported as enabled.
        override fun isEnabled(feature: LibraryFeature) = feature == LibraryFeature.MULTIPLE_ACCOUNTS
        override fun getGa4KeyAndIv() = "" to ""
    }
    /**
     * The session is given the same `cards` storage that the logout utility and the card screen
     * use, so a card stored by a login is what those objects see.
     */
    private val session = UserSessionManager(
        SessionCardsHelper(cards), gateway.prefs, credentials,
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    )

    private val strings = LocalizedStrings(gateway.app, ConfigStoreImpl(DeviceScreen(gateway.app)), gateway.prefs, UserPrefsAdapter(gateway.prefs))
    private val router = CheckoutRouter(gateway.app, gateway.prefs, LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit)))
    private val logout = LogoutUtility(strings, session, cards, features)

    /**
     * Each call builds a new view model. onLogin is followed by settle, so `cards.value` is
     * already loaded when the instance is returned.
     */
    private fun cardScreen() = LibraryCardViewModel(
        strings, ManualDismissHandler(strings), router, features, cards, session, gateway.prefs, logout
    ).also { it.onLogin(); settle() }

    /** Lets the view model's coroutines (main looper) and the card writes (background) finish. */
    private fun settle() = repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    /**
     * Runs after every test and stops the stub server that this instance's Gateway started.
     */
    @After
    fun stop() = gateway.stub.stop()

    /**
     * Wraps the suspending login. FROM_LOGIN is a first sign-in, while FROM_LIBRARY_CARD is how
     * the tests add a further card to an existing session.
     */
    private fun login(card: String, pin: String, from: NavigationTransition = NavigationTransition.FROM_LOGIN) =
        runBlocking { session.login(card, pin, from) }

    /** Card writes run in the background: waits until [count] cards are stored. */
    private fun storedCards(count: Int) = runBlocking {
        // Polls up to 50 times with a 100 ms delay, about five seconds. It returns as soon as the
        // count matches; otherwise it returns whatever is stored, so the caller's size assertion
        // reports the mismatch.
        repeat(50) { cards.getAllCards().takeIf { it.size == count }?.let { return@runBlocking it }; delay(100) }
        cards.getAllCards()
    }

    @Test
    fun `logout clears the stored credential and the session`() {
        // The credential and the account id are checked straight after logout, but the session
        // state is checked only after the main looper has run.
        assertTrue(login("21000000000001", "1234") is AuthResult.LoginSuccess)
        runBlocking { logout.performLogout() }
        assertNull(credentials.credential)
        assertEquals(0L, gateway.prefs.accountId)
        settle()
        assertEquals(SessionState.LOGGED_OUT, session.sessionState.value)
        // No cookies may remain for the stub's base URL.
        assertTrue(CookieManager.getInstance().getCookie(gateway.stub.baseUrl).isNullOrEmpty())
    }

    @Test
    fun `the ninth card is refused`() {
        // Fills storage directly through the DAO with eight cards, each with its own number (the
        // loop index is appended), so the login that follows would make a ninth.
        repeat(8) { i -> db.cardDao().insert(LibraryCard(0, 600L + i, 1001, "2100000000100$i", "2100000000100$i", "0000", "Card $i", null, false, null, null)) }
        // The cast fails the test if the login does not come back as an AuthError.
        val result = login("21000000000001", "1234") as AuthResult.AuthError
        assertEquals(LibraryCardLabel.MAX_CARD_ADDED.key, result.value.descriptionKey)
        // The refused card is neither stored nor shown: both storage and the view model still hold
        // eight cards.
        assertEquals(8, storedCards(8).size)
        assertEquals(8, cardScreen().cards.value?.size)
    }

    @Test
    fun `the same card twice is refused`() {
        assertTrue(login("21000000000001", "1234") is AuthResult.LoginSuccess)
        storedCards(1)
        // Adding from the library card screen reports CardAdded rather than LoginSuccess.
        assertTrue(login("21000000000002", "5678", NavigationTransition.FROM_LIBRARY_CARD) is AuthResult.CardAdded)
        storedCards(2)
        // A second add of a card already stored returns CardAddingError with the same-card key,
        // and the count stays at two.
        val again = login("21000000000002", "5678", NavigationTransition.FROM_LIBRARY_CARD) as AuthResult.CardAddingError
        assertEquals(LibraryCardLabel.SAME_CARD_ADDED_MESSAGE.key, again.value.descriptionKey)
        assertEquals(2, storedCards(2).size)
        // The numbers are sorted because the test does not rely on the order of the view model's
        // list.
        assertEquals(listOf("21000000000001", "21000000000002"), cardScreen().cards.value?.map { it.cardNumber }?.sorted())
    }

    /** Signs in with the first card and adds the second one from the library card screen. */
    private fun twoCards(): LibraryCardViewModel {
        // Each storedCards wait lets one card's write finish before the next login, so the second
        // login sees the first card as already stored.
        assertTrue(login("21000000000001", "1234") is AuthResult.LoginSuccess)
        storedCards(1)
        assertTrue(login("21000000000002", "5678", NavigationTransition.FROM_LIBRARY_CARD) is AuthResult.CardAdded)
        storedCards(2)
        return cardScreen()
    }

    @Test
    fun `switching makes the chosen card the active one`() {
        val screen = twoCards()
        // The `!!` fails the test if the view model's card list was never loaded.
        screen.switchCard(screen.cards.value!!.first { it.cardNumber == "21000000000002" })
        settle()
        assertEquals(7002L, gateway.prefs.accountId)
        // After the switch, exactly one card is active, and it is the chosen one.
        assertEquals(mapOf("21000000000001" to false, "21000000000002" to true), storedCards(2).associate { it.cardNumber to it.active })
    }

    @Test
    fun `a card whose PIN no longer signs in is offered for removal`() {
        val screen = twoCards()
        // Changes the stored PIN of stub account 7002, which is the account the second card signs
        // into. Switching to that card with its saved PIN 5678 then fails.
        gateway.stub.store.find("accounts", "id", 7002)!!.addProperty("_pin", "0000")
        screen.switchCard(screen.cards.value!!.first { it.cardNumber == "21000000000002" })
        settle()
        val message = screen.message.value as LibraryCardViewModel.CardMessage.Dialog
        assertEquals("21000000000002", message.libraryCard.cardNumber)
        // A failed switch posts a Dialog for that card, and the account id stays 7001, the first
        // card's account.
        assertEquals(7001L, gateway.prefs.accountId)
    }

    @Test
    fun `unregistering needs the card's own barcode, in any case, and deletes the account`() {
        // Gives account 7002 a barcode that contains letters, so the check below can test a
        // case-insensitive match.
        gateway.stub.store.find("accounts", "id", 7002)!!.addProperty("barcode", "21RIV00002")
        assertTrue(login("21RIV00002", "5678") is AuthResult.LoginSuccess)
        storedCards(1)
        // An analytics engine whose members do nothing, so AnalyticsManager sends no analytics.
        val engine = object : AnalyticsEngine {
            override fun sendAnalyticsUser(id: String) {}
            override fun sendAnalyticsProperty(property: String, name: String) {}
            override suspend fun sendAnalyticsEvents(payload: Map<String, Any>, environment: AnalyticsEnvironment) {}
            override fun sendAnalyticsScreenName(screenName: String?, source: Any) {}
            override fun sendAnalyticsProperties(properties: MutableMap<String, String>) {}
        }
        val screen = UnregisterAccountViewModel(
            gateway.prefs, strings, ManualDismissHandler(strings), session,
            UnregisterRepository(gateway.prefs, gateway.retrofit, gateway.api), cards, features, router, AnalyticsManager(engine)
        )
        // The validator is called as a function. It rejects an empty value and another card's
        // number, and accepts the signed-in barcode in lower case.
        val isValid = IsValidBarcodeReference(screen)
        assertFalse(isValid(""))
        assertFalse(isValid("21000000000001"))
        assertTrue(isValid("21riv00002"))
        runBlocking { screen.unregisterUser() }
        assertEquals(true, screen.booleanState.value)
        // A successful unregister removes the account from the stub, clears the saved credential
        // and empties card storage.
        assertNull(gateway.stub.store.find("accounts", "id", 7002))
        assertNull(credentials.credential)
        assertEquals(0, storedCards(0).size)
    }
}
