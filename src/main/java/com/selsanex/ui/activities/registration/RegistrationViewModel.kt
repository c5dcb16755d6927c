/*
 * Holds the state of one registration attempt for RegistrationActivity. startRegistration checks
 * the url and credentials; if all are present it sets a session cookie, publishes the localized
 * url through sessionId and stores the credentials and transition, and otherwise it posts a load
 * error. Errors, loading and navigation are exposed as read-only LiveData backed by public mutable
 * fields. The activity's deep-link handler later reads username, password and transition and sets
 * completed. Dismiss handling is delegated to the injected ManualDismissHandler.
 */
package com.selsanex.ui.activities.registration

import whitelist.WhitelistEntryProvider as AccountRepository
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsanex.core.helpers.qahelpers.Environment
import com.selsanex.network.apicalls.login.NavigationTransition
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.checkout.CheckoutNavigator
import app.support.CheckoutRouter
import events.Event
import app.prefs.CredentialStore
import app.prefs.EncryptedCredentialStore
import app.prefs.UserPreferences
import app.rating.DialogMessage
import app.session.UserSessionManager
import app.strings.ErrorStringKey
import app.strings.LocaleProvider
import app.strings.LocalizableError
import app.strings.SavedLocaleProvider
import app.features.LocalizedStrings
import app.features.Translator
import app.util.withLocale
import app.extensions.toDialogMessage as construct

class RegistrationViewModel(
    val accountRepository: AccountRepository, translator: LocalizedStrings,
    val userSessionManager: UserSessionManager, localeProvider: SavedLocaleProvider,
    credentialStore: EncryptedCredentialStore, val sharedPreferenceStorage: UserPreferences,
    dismissHandler: ManualDismissHandler,
    checkoutNavigator: CheckoutNavigator,
) : ViewModel(), DismissHandler by dismissHandler {
    /**
     * Several constructor parameters are re-exposed under their interface types, so callers see
     * Translator, LocaleProvider and CredentialStore rather than the concrete classes.
     */
    val authService: Translator = translator
    val localeProvider: LocaleProvider = localeProvider
    val credentialStore: CredentialStore = credentialStore
    val checkoutNavigator: CheckoutNavigator = checkoutNavigator

    val mutableError = MutableLiveData<DialogMessage>()
    val error: LiveData<DialogMessage> = mutableError

    val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Wrapped in Event so that the activity's EventObserver handles each navigation only once.
     */
    val mutableNavigation = MutableLiveData<Event<Unit>>()
    val navigation: LiveData<Event<Unit>> = mutableNavigation

    private val lazyErrorState =
        lazy { errorState(ErrorStringKey.UNKNOWN_LOAD_ERROR) }
    private val _sessionId = MutableLiveData<String>()
    val sessionId: LiveData<String> = _sessionId
    var username: String? = null
    var password: String? = null
    var transition: NavigationTransition? = null
    /**
     * Set by the activity when the deep link reports success.
     */
    var completed = false

    /**
     * Pairs the given key with ErrorStringKey.ERROR's key and builds a DialogMessage through
     * authService. The activity also passes this method to the web view as errorState.
     */
    fun errorState(errorStringKey: ErrorStringKey): DialogMessage =
        LocalizableError(errorStringKey.key, ErrorStringKey.ERROR.key).construct(authService)

    fun startRegistration(
        url: String?,
        username: String?,
        password: String?,
        from: NavigationTransition?,
    ) {
        // All three values are required, but from may be null. If any of the three is missing, no
        // cookie is set, nothing is stored and only UNKNOWN_LOAD_ERROR is posted.
        if (url != null && username != null && password != null) {
            // The cookie name depends on the selected environment: DEMO uses demo_session_id and
            // every other environment uses session_id. In both cases it is set on the registration
            // url.
            if (sharedPreferenceStorage.selectedEnvironment == Environment.DEMO) {
                CookieManager.getInstance().setCookie(url, "demo_session_id=")
            } else {
                CookieManager.getInstance().setCookie(url, "session_id=")
            }
            // sessionId carries the registration url after it passes through withLocale with the
            // saved locale.
            _sessionId.value = url.withLocale(localeProvider)
            this.username = username
            this.password = password
            this.transition = from
        } else {
            mutableError.value = errorState(ErrorStringKey.UNKNOWN_LOAD_ERROR)
        }
    }
}
