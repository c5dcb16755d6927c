/*
 * Runs feedback through FeedbackInputViewModel and FeedbackRepository to the gateway stub, then
 * reads what the stub stored. isSubmitEnabled is derived from the chosen feeling and the input
 * text, and submitFeedbackCoroutine sends a FeedbackRequest built from the chosen feeling. The
 * session signs in only after the submit-enabled checks, before the first send. Success is shown
 * through a single-use event, and a refused submission through `error`.
 */
package app.feedback

import android.webkit.CookieManager
import androidx.room.Room
import app.cards.CardsStorageImpl
import app.account.UserPrefsAdapter
import app.feedback.input.submitFeedbackCoroutine
import app.features.ConfigStoreImpl
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.features.SettingsSource
import app.library.LibraryRepository
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel
import common.DeviceInfo
import dismiss.ManualDismissHandler
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Feedback through FeedbackInputViewModel, its repository and the stub gateway. */
@RunWith(RobolectricTestRunner::class)
class FeedbackInputViewModelTest {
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
     * ConfigStoreImpl gets a settings source that supplies only the application context.
     */
    private val strings = LocalizedStrings(gateway.app, ConfigStoreImpl(object : SettingsSource { override val context = gateway.app }),
        gateway.prefs, UserPrefsAdapter(gateway.prefs))
    /**
     * The library name comes from a lambda that returns "Riverton Library", and DeviceInfo keeps
     * only its default members.
     */
    private val model = FeedbackInputViewModel(strings, { "Riverton Library" }, object : DeviceInfo {},
        CheckoutRouter(gateway.app, gateway.prefs, LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit))),
        ManualDismissHandler(strings), FeedbackRepository(gateway.retrofit, session, gateway.api), gateway.prefs)

    @After
    fun stop() = gateway.stub.stop()

    /**
     * The request's metadata is fixed. The `!!` on selectedFeeling means send may only be called
     * after a feeling has been chosen.
     */
    private fun send(text: String) = runBlocking {
        submitFeedbackCoroutine(model, FeedbackRequest("comment", text, "LibraryClient/2.11.0 (Android; 1351)", "15", "robolectric",
            "libraryapp://riverton/settings", model.selectedFeeling.value!!.id, false))
    }

    @Test
    fun `feedback needs a feeling and text, and at most 4000 characters reach the library`() {
        // Without an observer, isSubmitEnabled would not recompute when the text or the feeling
        // changes.
        model.isSubmitEnabled.observeForever { }
        model.inputText.value = "Great app"
        // Text alone does not enable submit; a feeling is also needed.
        assertFalse(model.isSubmitEnabled.value!!)
        model.onFeelingSelected(model.feelingsLive.value!!.first { it.title == "Positive" })
        assertTrue(model.isSubmitEnabled.value!!)
        model.inputText.value = "   "
        // Text made only of spaces counts as empty and disables submit again.
        assertFalse(model.isSubmitEnabled.value!!)

        runBlocking { session.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) }
        send("Great app")
        // getContentIfNotHandled consumes the success event, so it cannot be read twice.
        assertNotNull(model.events.value?.getContentIfNotHandled())
        val sent = gateway.stub.store.objects("feedback").single()
        // The stub keeps the text, the feeling as the id "positive" rather than the title
        // "Positive", and "501" as the stored `_userId`.
        assertEquals(listOf("Great app", "positive", "501"), listOf(sent.get("text").asString, sent.get("feeling").asString, sent.get("_userId").asString))

        send("x".repeat(4001))
        // The first event was already consumed above, so a null here means the 4001-character send
        // posted no new success event.
        assertNull(model.events.value?.getContentIfNotHandled())
        assertNotNull(model.error.value)
        // The stub's feedback store still holds only the first submission.
        assertEquals(1, gateway.stub.store.objects("feedback").size)
    }
}
