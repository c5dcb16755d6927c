/*
 * Signs a card in through UserSessionManager against the stub gateway and checks what each outcome
 * leaves behind in the preferences, the stored credential, the session cookie and the card store.
 * The manager is built on an in-memory Room card database, the gateway's preferences and Retrofit
 * client, and a feature set that reports every feature disabled. Each test goes through login,
 * which blocks on the suspending call with the same card number and the given PIN.
 */
package app.session

import android.webkit.CookieManager
import app.cards.CardsStorageImpl
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.PasswordTypeProvider
import app.network.AuthResult
import app.network.Gateway
import app.prefs.Credential
import app.prefs.UserPreferencesStorage
import app.strings.ErrorStringKey
import app.strings.LoginKey
import androidx.room.Room
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSessionManagerTest {
    private val gateway = Gateway().apply { loadLibrary() }
    private val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())
    private val credentials = UserPreferencesStorage(gateway.app)
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    private val manager = UserSessionManager(
        SessionCardsHelper(cards), gateway.prefs, credentials,
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    )

    @After
    fun stop() = gateway.stub.stop()

    private fun login(password: String) = runBlocking { manager.login("21000000000001", password, NavigationTransition.FROM_LOGIN) }

    @Test
    fun `the right PIN stores the card and the session`() {
        assertTrue(login("1234") is AuthResult.LoginSuccess)
        assertEquals(501L, gateway.prefs.currentUserId)
        assertEquals(7001L, gateway.prefs.accountId)
        assertEquals(Credential("21000000000001", "1234"), credentials.credential)
        assertTrue(CookieManager.getInstance().getCookie(gateway.stub.baseUrl).contains("session_id="))
        // The card is written in the background (its colour is picked first).
        val card = runBlocking { repeat(50) { cards.getActiveCard()?.let { return@runBlocking it }; delay(100) }; null }
        // The card is saved in the background, so the line above polls getActiveCard up to 50
        // times, 100 ms apart (about five seconds in all), and yields null if the card never
        // appears.
        assertEquals("21000000000001", card?.cardNumber)
    }

    @Test
    fun `a wrong PIN gives the invalid credentials error`() {
        val result = login("9999") as AuthResult.AuthError
        assertEquals(LoginKey.ERROR_INVALID_CREDENTIALS.key, result.value.descriptionKey)
        // A failed sign-in leaves currentUserId at 0, so no user is recorded.
        assertEquals(0L, gateway.prefs.currentUserId)
    }

    @Test
    fun `an empty PIN never reaches the gateway`() {
        val result = login("") as AuthResult.AuthError
        assertEquals(ErrorStringKey.UNAUTHORIZED_ERROR.key, result.value.descriptionKey)
        // No request path ending in /sessions shows that the empty PIN was refused before any call
        // went out.
        assertTrue(gateway.stub.requests.none { it.path.endsWith("/sessions") })
    }
}
