/*
 * Walks RatingViewModel through four steps on one title's rating: posting, a refused second post,
 * an update and a delete. The session is logged in and the library loaded during field setup. Each
 * step runs to completion inside runBlocking. After each step the test reads the view model's
 * state LiveData and the rating stored in the stub store.
 */
package com.selsanex.ui.viewhelpers

import android.webkit.CookieManager
import androidx.room.Room
import app.bib.coroutines.BibManagerImpl
import app.cards.CardsStorageImpl
import app.features.GlobalSettingsProvider
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.rating.PostRatingCoroutine
import app.rating.UpdateRatingCoroutine
import app.rating.deleteRatingJob
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.strings.SavedLocaleProvider
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.RatingState
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingViewModelTest {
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
     * Settings are absent, and any attempt to load them throws.
     */
    private val settings = object : GlobalSettingsProvider {
        override fun getSettings() = null
        override fun loadSettings() = throw UnsupportedOperationException()
    }
    private val viewModel = RatingViewModel(
        LocalizedStrings(gateway.app, settings, gateway.prefs, SavedLocaleProvider(gateway.prefs)),
        gateway.prefs, BibManagerImpl(gateway.prefs, gateway.api, session, gateway.retrofit)
    )

    @After
    fun stop() = gateway.stub.stop()

    /**
     * Locks the store while reading. A null result means no rating is stored for the title, which
     * is what the delete step expects.
     */
    private fun storedRating(): Int? = synchronized(gateway.stub.store) {
        gateway.stub.store.objects("ratings").firstOrNull { it.get("metadataId").asString == "S1001C103" }?.get("rating")?.asInt
    }

    /**
     * Picks the offered RatingModel for a star value. first throws if none matches, and !! fails
     * if ratings is not yet set.
     */
    private fun model(stars: Float) = viewModel.ratings.value!!.first { it.rate == stars }

    @Test
    fun `a title is rated in stars, the rating changed, then removed`(): Unit = runBlocking {
        PostRatingCoroutine(viewModel, "S1001C103", model(4.5f))()
        assertEquals(RatingState.POSTED, viewModel.selectedRating.value?.state)
        // The stored value uses a larger scale than stars: 4.5 stars is stored as 90 here and 2
        // stars as 40 below, twenty per star.
        assertEquals(90, storedRating())

        PostRatingCoroutine(viewModel, "S1001C103", model(2f))()
        // A second post for a title that already has a rating is expected to fail, so the change
        // goes through UpdateRatingCoroutine instead.
        assertEquals("Failed to post rating", viewModel.title.value)

        UpdateRatingCoroutine(viewModel, "S1001C103", model(2f))()
        assertEquals(RatingState.UPDATED, viewModel.rating.value?.state)
        assertEquals(40, storedRating())

        // model(0f) takes the zero-star entry of the offered ratings.
        deleteRatingJob(viewModel, "S1001C103", model(0f))
        assertEquals(RatingState.DELETED, viewModel.deletedRating.value?.state)
        assertEquals(null, storedRating())
    }
}
