/*
 * Drives BibActionViewModel against the gateway's stub with a signed-in session, and checks how
 * saving a title toggles and moves its shelf entry. The session's cards live in an in-memory Room
 * database. Its login runs while the fields are initialized, so every test starts signed in. The
 * view model is given a fixed availability format before any call, and both shelf LiveData are
 * observed for the whole test. Each save waits for the stub to record a new request before the
 * title's entry is loaded back and read.
 */
package com.selsanex.ui.viewhelpers.bibactions

import android.os.Looper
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
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.strings.MaterialType
import app.strings.SavedLocaleProvider
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.ShelfType
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BibActionViewModelTest {
    private val gateway = Gateway().apply { loadLibrary() }
    /**
     * Field initializers run in order, and the blocking login inside also finishes before the view
     * model below is built.
     */
    private val session = UserSessionManager(
        SessionCardsHelper(CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())),
        gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(),
        object : LibraryFeatures {
            override fun getSearchCategoryModel() = null
            // No feature is reported enabled and there is no search category model, so the session
            // takes only its feature-off paths.
            override fun isEnabled(feature: LibraryFeature) = false
            override fun getGa4KeyAndIv() = "" to ""
        }
    ).also { runBlocking { it.login("21000000000001", "1234", NavigationTransition.FROM_LOGIN) } }
    /**
     * getSettings answers null and loadSettings throws, so LocalizedStrings works only from the
     * null settings.
     */
    private val settings = object : GlobalSettingsProvider {
        override fun getSettings() = null
        override fun loadSettings() = throw UnsupportedOperationException()
    }
    private val viewModel = BibActionViewModel(
        LocalizedStrings(gateway.app, settings, gateway.prefs, SavedLocaleProvider(gateway.prefs)),
        gateway.prefs, BibManagerImpl(gateway.prefs, gateway.api, session, gateway.retrofit)
    ).apply {
        setAvailabilityFormat(BibAvailabilityFormat("S1001C101", "S1001C101", "S1001C101", "PHYSICAL", MaterialType.BOOK, "", "", null, "", ""))
        // observeForever needs no lifecycle owner, so these LiveData stay active for the whole
        // test without any UI.
        forLaterItem.observeForever {}
        completedItem.observeForever {}
    }

    @After
    fun stop() = gateway.stub.stop()

    /** Saves to the shelf, waits for the gateway, then reads the title's shelf entry again. */
    private fun save(type: ShelfType): String? {
        val before = gateway.stub.requests.size
        viewModel.saveToShelf(type)
        // Polls at most 100 rounds. Each round idles the main looper so posted work runs, then
        // sleeps 50 ms, which is about 5 seconds in all. Once the stub holds more requests than
        // before, return@repeat skips that round's sleep, and the remaining rounds only idle the
        // looper.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (gateway.stub.requests.size > before) return@repeat
            Thread.sleep(50)
        }
        // Reloading makes shelfItem reflect the entry as it stands after the save, not the state
        // from before it.
        runBlocking { viewModel.loadShelfItem() }
        return viewModel.shelfItem.value?.shelf
    }

    @Test
    fun `a title goes on a shelf, moves to the other, and the same shelf again takes it off`() {
        runBlocking { viewModel.loadShelfItem() }
        assertEquals(null, viewModel.shelfItem.value)
        // Trace: there is no entry at first. FOR_LATER puts the title on for_later, and COMPLETED
        // moves it to completed. COMPLETED again, on the shelf it is already on, takes it off, so
        // the shelf read back is null.
        assertEquals("for_later", save(ShelfType.FOR_LATER))
        assertEquals("completed", save(ShelfType.COMPLETED))
        assertEquals(null, save(ShelfType.COMPLETED))
    }
}
