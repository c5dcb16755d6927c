package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import analytics.AnalyticsHelper
import androidx.lifecycle.MutableLiveData
import app.cards.CardsStorageImpl
import com.bc.analytics.AnalyticsManager
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.google.android.play.core.appupdate.d_2
import common.CameraController
import app.support.CheckoutRouter
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.Translator
import kotlinx.coroutines.launch
import livedata.map
import app.prefs.UserPreferences
import app.session.UserSessionManager
import settings.unregisteraccount.handlers.LoadUserInformationCoroutine
import usercard.LibraryCardData

/**
 * Kotlin delegation forwards Translator and DismissHandler calls to the injected providers.
 * stringProvider is also passed to the base class.
 */
class UnregisterAccountViewModel(
    private val sharedPreferenceStorage: UserPreferences,
    stringProvider: LocalizedStrings,
    dismissStringProvider: ManualDismissHandler,
    private val userSessionManager: UserSessionManager,
    private val analyticsHelper: AnalyticsHelper,
    private val preferenceStore: CardsStorageImpl,
    private val featureFlagProvider: LibraryFeatures,
    checkoutRouter: CheckoutRouter,
    analyticsManager: AnalyticsManager
) : BaseViewModel(preferenceStore, stringProvider, sharedPreferenceStorage), Translator by stringProvider, DismissHandler by dismissStringProvider {

    val booleanEvent = MutableLiveData<CameraController<Boolean>>()

    init {
        booleanEvent.map {
            it.getValueIfNotHandled() ?: false
        }
    }

    private val _booleanState = MutableLiveData<Boolean>()
    val booleanState = _booleanState
    private val _dialogState = MutableLiveData<LibraryCardData>()
    val dialogState = _dialogState
    /**
     * Each lazy reads its source once, on first access. Later session changes are not seen by this
     * instance.
     */
    private val isLoggedInLazy = lazy {
        userSessionManager.isLoggedIn()
    }
    private val isCardLazy = lazy {
        // True when the active barcode is null or empty.
        userSessionManager.getActiveBarcode().isNullOrEmpty()
    }
    private val accountLazy = lazy {
        userSessionManager.getPrimaryPatronUserName()
    }
    private val privacyLazy = lazy {
        privacyInformation
    }
    private val cardLazy = lazy {
        preferenceStore.getActiveLibraryCardThenPrimarySync()
    }
    private val isFeatureEnabledLazy = lazy {
        false
    }
    private val isUnregisterEnabledLazy = lazy {
        // Negated AND of the three flags. Example: logged in, no barcode, feature flag false gives
        // !(true && false && true), which is true.
        !(isLoggedInLazy.value && isFeatureEnabledLazy.value && isCardLazy.value)
    }
    private val initialsLazy = lazy {
        getUserInitialsString()
    }
    private val surnameLazy = lazy {
        getUserSurnameString()
    }
    private val fullNameLazy = lazy {
        getUserFullNameString()
    }
    private val _stringState = MutableLiveData<String>()
    val stringState = _stringState

    /**
     * Init blocks and initializers run in declaration order. This block must stay below the lazies
     * it reads, or they are still null here.
     */
    init {
        if (isFeatureEnabledLazy.value) {
            getOrLoadAvatarStyle()
            // d_2.L gives the view model's coroutine scope
            d_2.L(this).launch(block = LoadUserInformationCoroutine(this@UnregisterAccountViewModel))
        }
    }
}
