package app.feedback

import android.webkit.CookieManager
import androidx.room.Room
import app.cards.CardsStorageImpl
import app.feedback.input.FeedbackFeelingOption
import app.feedback.input.IsValidFeedbackPredicate
import app.feedback.input.Sentiment
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.PasswordTypeProvider
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackRepositoryTest {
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
    private val repository = FeedbackRepository(gateway.retrofit, session, gateway.api)

    @After
    fun stop() = gateway.stub.stop()

    private fun request(text: String) = FeedbackRequest("comment", text, "LibraryClient/2.11.0 (Android; 1351)", "15", "robolectric",
        "libraryapp://riverton/settings", Sentiment.POSITIVE.id, false)

    @Test
    fun `feedback needs a feeling and text, and reaches the library with the sender`() {
        val feeling = FeedbackFeelingOption(Sentiment.POSITIVE.id, "Positive", true)
        assertFalse(IsValidFeedbackPredicate(null, "Great app"))
        assertFalse(IsValidFeedbackPredicate(feeling, "  "))
        assertTrue(IsValidFeedbackPredicate(feeling, "Great app"))
        runBlocking { session.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) }
        assertTrue(runBlocking { repository.submitFeedback(request("Great app")) } !is Outcome.Error)
        val sent = gateway.stub.store.objects("feedback").single()
        assertEquals(listOf("Great app", "positive", "501"), listOf(sent.get("text").asString, sent.get("feeling").asString, sent.get("_userId").asString))
        assertTrue(runBlocking { repository.submitFeedback(request("x".repeat(4001))) } is Outcome.Error)
    }
}
