/*
 * Checks how the message list decides read state. Messages load from the stub gateway through
 * LibraryRepository into LibraryMessageListViewModel, and isRead compares each one against the
 * read list kept in prefs. load pumps the main looper until readMessages holds a non-empty list.
 * In one test both messages are stored as read, but the second is first given an updated time
 * later than the read time. The other test stores no read list at all.
 */
package com.selsanex.ui.fragments.librarymessage

import android.os.Looper
import android.webkit.CookieManager
import androidx.room.Room
import app.account.UserPrefsAdapter
import app.cards.CardsStorageImpl
import app.features.ConfigStoreImpl
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.library.LibraryRepository
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.database.CardsDatabase
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel
import dismiss.ManualDismissHandler
import login.LoginManagerImpl
import messages.isRead
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LibraryMessagesTest {
    private val gateway = Gateway().apply { loadLibrary() }
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    /**
     * This session is never logged in anywhere in this class; the messages load without a login.
     */
    private val session = UserSessionManager(
        SessionCardsHelper(CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())),
        gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    )
    private val repository = LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit)
    private val strings = LocalizedStrings(gateway.app, ConfigStoreImpl(app.features.DeviceScreen(gateway.app)), gateway.prefs, UserPrefsAdapter(gateway.prefs))
    private val viewModel = LibraryMessageListViewModel(
        UserPrefsAdapter(gateway.prefs), strings, repository,
        CheckoutRouter(gateway.app, gateway.prefs, LibraryActionHandler(repository)), ManualDismissHandler(strings)
    )

    @After
    fun stop() = gateway.stub.stop()

    /** The messages the list view model loads from the gateway. */
    private fun load(): List<SystemMessageData> {
        // The empty observer keeps readMessages active, since a LiveData with no active observer
        // may not refresh its value.
        viewModel.readMessages.observeForever { }
        viewModel.load()
        // Up to 100 passes of idle plus 50 ms, about five seconds. The return inside repeat leaves
        // load with the first non-empty list, and error() fails the test if none arrives.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.readMessages.value?.takeIf { it.isNotEmpty() }?.let { return it }
            Thread.sleep(50)
        }
        error("no messages")
    }

    @Test
    fun `a message is read once opened, and unread again when updated after that`() {
        // Index 1 is the second stored message. An updated time far past the read time below makes
        // it count as changed since it was opened.
        gateway.stub.store.objects("systemMessages")[1].addProperty("updated", "2030-01-01T00:00:00")
        // The read time is the moment of the test, so it falls before the 2030 update given to the
        // second message.
        val read = Date()
        // As the detail screen stores an opened message.
        gateway.prefs.readMessagesData = arrayListOf(ReadMessageData(1, null, read), ReadMessageData(2, null, read))
        val messages = load()
        // Ids 1 and 2 arrive in that order, matching the two read entries stored above.
        assertEquals(listOf(1L, 2L), messages.map { it.id })
        // Example: both ids are in the read list, but message 2 was updated after its read time,
        // giving true then false.
        assertEquals(listOf(true, false), messages.map { it.isRead(gateway.prefs.readMessagesData) })
    }

    @Test
    fun `without a stored read list every message is unread`() {
        // Nothing is stored in readMessagesData in this test, so isRead finds no entry for either
        // message.
        assertEquals(listOf(false, false), load().map { it.isRead(gateway.prefs.readMessagesData) })
    }
}
