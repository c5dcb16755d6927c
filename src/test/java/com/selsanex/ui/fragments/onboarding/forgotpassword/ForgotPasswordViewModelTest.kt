/*
 * Drives ForgotPasswordViewModel.onContinueClick with a card number and checks what comes back
 * from the stub gateway. The router loads the library while the fields are set up, before the view
 * model is built. reset then runs the main looper until loading ends. Afterwards the tests read
 * the event and message LiveData and, for a known card, the stub store's record of sent resets.
 */
package com.selsanex.ui.fragments.onboarding.forgotpassword

import android.webkit.CookieManager
import androidx.room.Room
import app.account.UserPrefsAdapter
import app.cards.CardsStorageImpl
import app.features.ConfigStoreImpl
import app.features.DeviceScreen
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.forgotpassword.ForgotPasswordEvent
import app.library.LibraryRepository
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.support.CheckoutRouter
import app.support.DismissDelegate
import app.support.LibraryActionHandler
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

/** Forgot PIN: the reset button (ForgotPasswordViewModel.onContinueClick) against the stub gateway. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordViewModelTest {
    private val gateway = Gateway()
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    private val login = LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs))
    private val manager = UserSessionManager(
        SessionCardsHelper(CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).build().cardDao())),
        gateway.prefs, UserPreferencesStorage(gateway.app), login, CookieManager.getInstance(), features
    )
    private val router = CheckoutRouter(
        gateway.app, gateway.prefs,
        LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, manager, gateway.retrofit))
    ).also { runBlocking { it.reset() } }
    private val strings = LocalizedStrings(gateway.app, ConfigStoreImpl(DeviceScreen(gateway.app)), gateway.prefs, UserPrefsAdapter(gateway.prefs))
    private val viewModel = ForgotPasswordViewModel(
        strings, login, PasswordTypeProvider(gateway.prefs), ManualDismissHandler(strings), router, DismissDelegate(0)
    ).apply { messageLiveData.observeForever { } }

    @After
    fun stop() = gateway.stub.stop()

    private fun reset(card: String) {
        viewModel.barcode.value = card
        viewModel.onContinueClick()
        // Up to 100 rounds with 50 ms sleeps, about five seconds. Each round runs pending
        // main-looper work and returns once isLoading is false. A null value, before loading is
        // set at all, keeps it waiting. If the rounds run out, the function simply returns and the
        // assertions fail.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (viewModel.isLoading.value == false) return
            Thread.sleep(50)
        }
    }

    @Test
    fun `a known card gets a reset and goes on to the success screen`() {
        reset("21000000000002")
        assertEquals(ForgotPasswordEvent.ResetSent(NavigationTransition.FROM_ONBOARDING), viewModel.eventLiveData.value?.peekContent())
        assertTrue(gateway.stub.store.list("_passwordResets").any { it.asString == "21000000000002" })
    }

    @Test
    fun `an unknown card is told so`() {
        reset("21999999999999")
        assertEquals("We could not find that library card.", viewModel.messageLiveData.value)
        // A null event means the view model raised no navigation for the unknown card.
        assertEquals(null, viewModel.eventLiveData.value)
    }
}
