/*
 * Exercises RatingCommentViewModel with a logged-in session against the stub gateway. One test
 * calls setCommentToPrivateCoroutine twice and reads the privateItem flag of shelf item 1 from the
 * stub store. The other inflates the comment dialog's data binding, binds the view model and
 * drives the save button through the views. The library is loaded when the Gateway is built and
 * login runs as the session field is set up, so both finish before the view model exists.
 */
package com.selsanex.ui.viewhelpers

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.webkit.CookieManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.databinding.AbstractRatingCommentBinding
import com.selsanex.core.datamodels.ShelfItem
import com.selsanex.core.datamodels.ShelfRowItem
import androidx.room.Room
import app.bib.coroutines.BibManagerImpl
import app.cards.CardsStorageImpl
import app.features.GlobalSettingsProvider
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.library.LibraryRepository
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.rating.setCommentToPrivateCoroutine
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.strings.SavedLocaleProvider
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.selsanex.core.datamodels.requestmodel.ShelfItemRequest
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import dismiss.ManualDismissHandler
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingCommentViewModelTest {
    private val gateway = Gateway().apply { loadLibrary() }
    private val session = UserSessionManager(
        SessionCardsHelper(CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())),
        gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(),
        object : LibraryFeatures {
            override fun getSearchCategoryModel() = null
            override fun isEnabled(feature: LibraryFeature) = false
            override fun getGa4KeyAndIv() = "" to ""
        }
    ).also { runBlocking { it.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) } }
    /**
     * getSettings returns null and loadSettings throws, so any code path that tries to load
     * settings fails the test.
     */
    private val strings = LocalizedStrings(gateway.app, object : GlobalSettingsProvider {
        override fun getSettings() = null
        override fun loadSettings() = throw UnsupportedOperationException()
    }, gateway.prefs, SavedLocaleProvider(gateway.prefs))
    private val viewModel = RatingCommentViewModel(
        gateway.prefs, strings,
        CheckoutRouter(gateway.app, gateway.prefs, LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit))),
        BibManagerImpl(gateway.prefs, gateway.api, session, gateway.retrofit), ManualDismissHandler(strings)
    )

    @After
    fun stop() = gateway.stub.stop()

    /**
     * Reads under the store's own lock, so the read does not interleave with other code that
     * synchronizes on the store. The !! fails the test if shelf item 1 is absent.
     */
    private fun privateFlag(): Boolean = synchronized(gateway.stub.store) {
        gateway.stub.store.find("shelves", "id", 1)!!.get("privateItem").asBoolean
    }

    @Test
    fun `the private switch makes the shelf item's comment private, then public again`(): Unit = runBlocking {
        val userId = viewModel.session.currentUserId.toString()
        // The coroutine is awaited inside runBlocking, so the stub store already holds the new
        // flag when it is read.
        setCommentToPrivateCoroutine(viewModel, ShelfItemRequest(userId, "1", "completed", true))
        assertNotNull(viewModel.privateResult.value)
        assertEquals(true, privateFlag())
        setCommentToPrivateCoroutine(viewModel, ShelfItemRequest(userId, "1", "completed", false))
        assertEquals(false, privateFlag())
    }

    @Test
    fun `the comment dialog's save button waits for text, then posts the comment`() {
        // A RESUMED lifecycle makes the LiveData observers attached by the binding active, so view
        // model changes reach the views.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val binding = AbstractRatingCommentBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(gateway.app, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)), null, false)
        binding.lifecycleOwner = owner
        binding.setViewModel(viewModel)
        viewModel.setRowItem(ShelfRowItem(1, ShelfItem(1, "completed", "S1001C103", false, "2024-11-02", 4f), null, null, null, 4f))
        // Applies bindings now instead of on the next frame, so the button state can be asserted
        // right away.
        binding.executePendingBindings()
        assertFalse(binding.submitButton.isEnabled)
        binding.commentEditText.setText("Loved it")
        binding.executePendingBindings()
        assertTrue(binding.submitButton.isEnabled)
        binding.submitButton.performClick()
        // Up to 100 waits of 20 ms, about two seconds, each followed by draining the main looper.
        // Once submitResult is set, the remaining rounds do nothing.
        repeat(100) { if (viewModel.submitResult.value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertNotNull(viewModel.submitResult.value)
        // The last stored comment is taken as the one just posted.
        val comment = synchronized(gateway.stub.store) { gateway.stub.store.list("comments").last().asJsonObject }
        assertEquals("Loved it", comment.get("comment").asString)
    }
}
