package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import app.unregister.UnregisterRepository as AnalyticsHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cards.CardsStorageImpl
import com.bc.analytics.AnalyticsManager
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.google.android.play.core.appupdate.d_2
import common.ViewState
import app.support.CheckoutRouter
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.Translator
import kotlinx.coroutines.launch
import app.prefs.UserPreferences
import app.session.UserSessionManager
import settings.unregisteraccount.handlers.*
import settings.UserCard as LibraryCardData

/**
 * Kotlin delegation forwards Translator and DismissHandler calls to the injected providers.
 * stringProvider is also passed to the base class.
 */
class UnregisterAccountViewModel(
    sharedPreferenceStorage: UserPreferences,
    val stringProvider: LocalizedStrings,
    dismissStringProvider: ManualDismissHandler,
    val userSessionManager: UserSessionManager,
    val analyticsHelper: AnalyticsHelper,
    val preferenceStore: CardsStorageImpl,
    val featureFlagProvider: LibraryFeatures,
    checkoutRouter: CheckoutRouter,
    analyticsManager: AnalyticsManager
) : BaseViewModel(preferenceStore, stringProvider, sharedPreferenceStorage), Translator by stringProvider, DismissHandler by dismissStringProvider {

    /** The unregister request's progress (Loading while it runs). */
    val booleanEvent = MutableLiveData<ViewState<Boolean>>()

    internal val mutableBooleanState = MutableLiveData<Boolean>()
    /** True once the account is deleted and the session ended. */
    val booleanState: LiveData<Boolean> = mutableBooleanState
    internal val mutableDialogState = MutableLiveData<LibraryCardData>()
    /** The signed-in card shown at the top (name, colour, avatar). */
    val dialogState: LiveData<LibraryCardData> = mutableDialogState
    /**
     * Each lazy reads its source once, on first access. Later session changes are not seen by this
     * instance.
     */
    val title by lazy(TitleTextSupplier(this))
    val question by lazy(QuestionTextSupplier(this))
    val message by lazy(MessageSupplier(this))
    val buttonText by lazy(ButtonTextSupplier(this))
    val privacyText by lazy(PrivacyTextSupplier(this))
    val multipleAccounts by lazy(MultipleAccountsSupplier(this))
    val initials by lazy(InitialsSupplier(this))
    val surname by lazy(SurnameSupplier(this))
    val fullName by lazy(FullNameSupplier(this))
    /** The confirmation dialog; its text field takes the card's barcode. */
    internal val isUnregisterEnabledLazy = lazy(ConfirmationDialogFactory(this))
    internal val mutableStringState = MutableLiveData<String>()
    /** The unregister request's error, localized. */
    val stringState: LiveData<String> = mutableStringState

    init {
        getAvatarStyle()
        // d_2.L gives the view model's coroutine scope
        d_2.L(this).launch { getUserInformation() }
    }

    /** Another card became the active one: its avatar is loaded anew. */
    fun onAccountChanged() = getAvatarStyle()
}
