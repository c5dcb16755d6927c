/*
 * Coordinates sign-in, card add or switch, session persistence and sign-out, and publishes the
 * outcome as a SessionState through LiveData. The public login and refreshSession both run the
 * private attemptLogin. attemptLogin checks the credentials, calls the login source, then asks the
 * settings destination to add or switch a card depending on the kind of result. It stores the
 * credential and session fields only after a card is added. Sign-out clears cards, the stored
 * credential, preferences and WebView cookies in that order before posting LOGGED_OUT.
 * refreshSession reuses the stored credential and falls back to logout on any non-success result.
 */
package app.session

import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData as u_2
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.logging.toSessionState
import login.LoginManagerImpl
import app.network.AuthResult
import app.network.LoginSource
import app.prefs.Credential
import app.prefs.CredentialStore
import app.prefs.EncryptedCredentialStore as CredentialStoreImpl
import app.prefs.UserPreferences
import app.strings.ErrorStringKey
import app.strings.LibraryCardLabel
import app.strings.LocalizableError
import app.strings.LoginKey
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlin.coroutines.suspendCoroutine

/**
 * Manages the user session lifecycle, orchestrating authentication,
 * credential/preference persistence, card management, and logout.
 */
class UserSessionManager(
    apiService: SessionCardsHelper,
    private val sharedPreferenceStorage: UserPreferences,
    credentialStorage: CredentialStoreImpl,
    loginRepository: LoginManagerImpl,
    private val cookieManager: CookieManager,
    private val featureFlagProvider: LibraryFeatures
) {

    /**
     * Constructor parameters are narrowed to their interface types, so the rest of the class sees
     * only SettingsDestination, CredentialStore and LoginSource.
     */
    private val apiService: SettingsDestination = apiService
    private val credentialStorage: CredentialStore = credentialStorage
    private val loginRepository: LoginSource = loginRepository

    /**
     * Backing holder for session state, written only with postValue so it can be updated from
     * whatever thread the suspend functions resume on.
     */
    private val mutableSessionState = u_2<SessionState>()
    /**
     * Exposes the same instance as mutableSessionState, so observers receive values posted by
     * login, logout and refreshSession.
     */
    val sessionState: u_2<SessionState> = mutableSessionState

    /**
     * Turns a username/password pair into an AuthResult without publishing it. fromScreen is
     * passed through to the login source and also selects which error type comes back.
     */
    private suspend fun attemptLogin(
        username: String?,
        password: String?,
        fromScreen: NavigationTransition
    ): AuthResult {
        // A null or empty username or password short-circuits before any login call. For example,
        // username "" returns the screen-specific error from onErrorFromOther.
        when {
            username.isNullOrEmpty() || password.isNullOrEmpty() -> {
                return onErrorFromOther(fromScreen)
            }
        }
        // After the emptiness check returns early, username and password are smart-cast to
        // non-null String here.
        val loginResponse = loginRepository.login(username, password, fromScreen)
        var result: AuthResult
        when (loginResponse) {
            is AuthResult.LoginSuccess -> {
                // A fresh login must be registered as a card, and addCard returning false is
                // treated as reaching the card limit.
                val isCardAdded = apiService.addCard(
                    SettingsActions.SettingsActionListener(
                        userName = username,
                        password = password,
                        multipleAccounts = featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS),
                        sessionData = loginResponse.sessionData
                    )
                )
                when (isCardAdded) {
                    true -> {
                        val sessionData = loginResponse.sessionData
                        // Credential and session fields are written only when the card was added,
                        // so a rejected card leaves previously stored values in place.
                        credentialStorage.credential = Credential(username, password)
                        sharedPreferenceStorage.currentUserId = sessionData.currentUserID
                        sharedPreferenceStorage.currentUserRoles =
                            sessionData.currentUserRoles
                        sharedPreferenceStorage.currentUserPermissions =
                            sessionData.currentUserPermissions
                        sharedPreferenceStorage.userType =
                            if (sessionData.staff == true) "staff" else "patron"
                        sharedPreferenceStorage.accountId = sessionData.preferredAccount.id
                        sharedPreferenceStorage.preferredLocationIdentifiers =
                            sessionData.preferredAccount.preferredLocations
                        sharedPreferenceStorage.accountBarcode =
                            sessionData.preferredAccount.barcode
                        sharedPreferenceStorage.accountExpirationDate =
                            sessionData.preferredAccount.expiryDate
                        sharedPreferenceStorage.userDisplayName =
                            sessionData.userDisplayName
                        sharedPreferenceStorage.avatarUrl =
                            sessionData.avatarUrl
                        sharedPreferenceStorage.encodedId =
                            sessionData.encodedId
                        sharedPreferenceStorage.cookies =
                            sessionData.cookies
                        // The original LoginSuccess is returned so callers keep its sessionData.
                        result = loginResponse
                    }
                    false -> {
                        result = AuthResult.AuthError(
                            LocalizableError(
                                LibraryCardLabel.MAX_CARD_ADDED.key,
                                ErrorStringKey.ERROR.key,
                                "You cannot add more than 8 cards"
                            )
                        )
                    }
                }
            }
            is AuthResult.CardAdded -> {
                // A CardAdded response switches to that card instead of adding one, and nothing is
                // written to storage in this branch.
                val isCardChanged = apiService.switchCard(
                    SettingsActions.SettingsActionListener(
                        userName = username,
                        password = password,
                        multipleAccounts = featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS),
                        sessionData = loginResponse.sessionData
                    )
                )
                when (isCardChanged) {
                    true -> {
                        result = loginResponse
                    }
                    false -> {
                        // A failed switch is reported with the same-card message key.
                        result = AuthResult.CardAddingError(
                            LocalizableError(
                                LibraryCardLabel.SAME_CARD_ADDED_MESSAGE.key,
                                ErrorStringKey.ERROR.key,
                                "Credentials are either null or empty"
                            )
                        )
                    }
                }
            }
            is AuthResult.RegistrationRequired -> {
                // Registration-required results are reported to the settings destination, then
                // passed back unchanged.
                apiService.reportError(SettingsActions.SettingsAction(featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)))
                result = loginResponse
            }
            else -> {
                apiService.reportError(SettingsActions.SettingsAction(featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)))
                // Any other response is returned as-is when fromScreen is not NONE. NONE marks
                // card switching, where the error is remapped below.
                if (fromScreen != NavigationTransition.NONE) {
                    result = loginResponse
                } else {
                    // Card switching: map the login error to a switch-card error
                    result = if ((loginResponse as AuthResult.AuthError).value.descriptionKey == LoginKey.ERROR_INVALID_CREDENTIALS.key)
                        AuthResult.CardAddingError(
                            LocalizableError(
                                LibraryCardLabel.SWITCH_CARD_INVALID_CREDENTIALS_ERROR.key,
                                LibraryCardLabel.SWITCH_CARD_INVALID_CREDENTIALS_ERROR_TITLE.key
                            )
                        )
                    else
                        AuthResult.CardAddingError(
                            LocalizableError(
                                LibraryCardLabel.SWITCH_CARD_ERROR_MESSAGE.key,
                                ErrorStringKey.ERROR.key
                            )
                        )
                }
            }
        }
        return result
    }

    /**
     * Runs attemptLogin and posts its mapped SessionState for success and error alike, then
     * returns the same result to the caller.
     */
    suspend fun login(
        username: String?,
        password: String?,
        fromScreen: NavigationTransition
    ): AuthResult {
        val authResult = attemptLogin(username, password, fromScreen)
        mutableSessionState.postValue(authResult.toSessionState())
        return authResult
    }


    /**
     * The cards are signed out first, then the stored credential, preferences and cookies are cleared
     * before LOGGED_OUT is published.
     */
    suspend fun logout() {
        apiService.logout()
        credentialStorage.clearAction.invoke()
        sharedPreferenceStorage.resetAction.invoke()
        // Suspends until the WebView cookie store calls back, so LOGGED_OUT is posted only after
        // removal has finished.
        suspendCoroutine<Unit> { cont ->
            cookieManager.removeAllCookies(CookieRemovalCallback<Boolean>(cont))
        }
        mutableSessionState.postValue(SessionState.LOGGED_OUT)
    }


    /**
     * Reports the error, then picks the result type. Adding from the library card screen yields
     * CardAddingError and any other screen yields AuthError, both with the same keys.
     */
    private suspend fun onErrorFromOther(fromScreen: NavigationTransition): AuthResult {
        apiService.reportError(SettingsActions.SettingsAction(featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)))
        return when (fromScreen) {
            NavigationTransition.FROM_LIBRARY_CARD -> {
                AuthResult.CardAddingError(
                    LocalizableError(
                        ErrorStringKey.UNAUTHORIZED_ERROR.key,
                        ErrorStringKey.LOGIN_ERROR.key,
                        "Credentials are either null or empty"
                    )
                )
            }
            else -> {
                AuthResult.AuthError(
                    LocalizableError(
                        ErrorStringKey.UNAUTHORIZED_ERROR.key,
                        ErrorStringKey.LOGIN_ERROR.key,
                        "Credentials are either null or empty"
                    )
                )
            }
        }
    }

    /**
     * Re-authenticates with the stored credential as if coming from onboarding. A missing
     * credential gives null username and password, which leads to the AuthError from
     * onErrorFromOther.
     */
    suspend fun refreshSession(): AuthResult {
        val result = attemptLogin(
            username = credentialStorage.credential?.username,
            password = credentialStorage.credential?.password,
            fromScreen = NavigationTransition.FROM_ONBOARDING
        )
        // Only LoginSuccess posts state here. CardAdded or any other result triggers logout, which
        // posts LOGGED_OUT, yet the original result is still returned.
        if (result is AuthResult.LoginSuccess) {
            mutableSessionState.postValue(result.toSessionState())
            return result
        } else {
            logout()
            return result
        }
    }
}
