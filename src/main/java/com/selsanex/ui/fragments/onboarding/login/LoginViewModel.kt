/*
 * Holds the login screen's state: lazily built texts, a loading flag, dialog messages and events
 * for the fragment to consume. The fragment sets navigationTransition, and the texts are built on
 * first read. handleRegistrationResult turns an AuthResult into that state. A successful login or
 * an added card emits a Success event. A required registration records analytics and emits a
 * Registration event. Either error records its analytics event when one exists and publishes a
 * dialog message. The registration and error branches clear the loading flag.
 */
package com.selsanex.ui.fragments.onboarding.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsanex.network.apicalls.login.NavigationTransition
import app.session.UserSessionManager
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.support.DismissDelegate as CheckoutNavigator
import app.support.CheckoutRouter
import events.Event as LiveDataObserver
import app.prefs.CredentialStore
import app.rating.DialogMessage
import app.network.AuthResult
import app.extensions.analyticsEvent
import app.extensions.toDialogMessage
import app.login.LoginBarcodeScannerDescription
import app.login.LoginButtonText
import app.login.LoginFooterText
import app.login.LoginForgotPinText
import app.login.LoginHeaderText
import app.login.LoginIdHint
import app.login.LoginSyreNoText
import app.login.LoginPasswordHint
import app.login.LoginSource
import app.login.LoginToolbarTitle
import app.crash.CrashReporter as AnalyticsTracker

class LoginViewModel(
    val sessionStore: LocalizedStrings,
    val userSessionManager: UserSessionManager,
    val settingsProvider: PasswordTypeProvider,
    val dismissDelegate: ManualDismissHandler,
    val accountRepository: CheckoutRouter,
    val analyticsTracker: AnalyticsTracker,
    checkoutNavigator: CheckoutNavigator,
    val loginTracker: CredentialStore
) : ViewModel(), DismissHandler by dismissDelegate {

    /**
     * LoginFragment overwrites this default with the value from its navigation arguments each time
     * its view is created.
     */
    var navigationTransition: NavigationTransition = NavigationTransition.FROM_ONBOARDING

    /**
     * The initializer receives this view model and runs once, on first read.
     */
    val toolbarTitle by lazy(LoginToolbarTitle(this))

    /**
     * Written by this class. The layout and fragment read it through loadingLiveData.
     */
    val _loadingState = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> = _loadingState

    val loginIdHint by lazy(LoginIdHint(this))
    val passwordHint by lazy(LoginPasswordHint(this))
    val loginButtonText by lazy(LoginButtonText(this))
    val forgotPinText by lazy(LoginForgotPinText(this))
    val syreNoText by lazy(LoginSyreNoText(this))
    val barcodeScannerDescription by lazy(LoginBarcodeScannerDescription(this))
    val headerText by lazy(LoginHeaderText(this))
    val footerText by lazy(LoginFooterText(this))

    val _messageState = MutableLiveData<DialogMessage>()
    val messageLiveData: LiveData<DialogMessage> = _messageState

    /**
     * Each event is wrapped in an Event, so the fragment's EventObserver receives it as one
     * object.
     */
    val _eventState = MutableLiveData<LiveDataObserver<LoginSource>>()
    val eventLiveData: LiveData<LiveDataObserver<LoginSource>> = _eventState

    /**
     * Publishes the outcome of a login attempt: a success event, the fields needed for
     * registration, or an error message.
     */
    fun handleRegistrationResult(
        result: AuthResult,
        library: String?,
        loginId: String?
    ) {
        // Branches on the result type. LoginSuccess and CardAdded share a branch.
        when (result) {
            is AuthResult.LoginSuccess, is AuthResult.CardAdded -> {
                // The loading flag is left unchanged on this path.
                _eventState.value = LiveDataObserver(LoginSource.Success)
            }
            is AuthResult.RegistrationRequired -> {
                // A single registration records two analytics entries: a named event with a manual
                // action, then a plain track of the same name.
                analyticsTracker.trackEvent(
                    "User registration",
                    mapOf("Action" to "manual")
                )
                analyticsTracker.track("User registration")
                // The registration URL comes from the result. library and loginId are passed
                // through as given and may be null.
                _eventState.value = LiveDataObserver(
                    LoginSource.Registration(
                        result.registrationUrl,
                        library,
                        loginId
                    )
                )
                _loadingState.value = false
            }
            is AuthResult.AuthError -> {
                // This may be null. In that case no analytics is sent, but the dialog below is
                // still shown.
                val sendAnalytic =
                    result.value.analyticsEvent
                if (sendAnalytic != null) {
                    analyticsTracker.trackEvent(
                        sendAnalytic, mapOf("Action" to "manual")
                    )
                    analyticsTracker.track(sendAnalytic)
                }
                // The error is turned into dialog text using sessionStore's localized strings.
                _messageState.value = result.value.toDialogMessage(sessionStore)
                _loadingState.value = false
            }
            is AuthResult.CardAddingError -> {
                // Card-adding errors are handled the same way as authentication errors: optional
                // analytics, a dialog, and loading cleared.
                val sendAnalytic =
                    result.value.analyticsEvent
                if (sendAnalytic != null) {
                    analyticsTracker.trackEvent(
                        sendAnalytic, mapOf("Action" to "manual")
                    )
                    analyticsTracker.track(sendAnalytic)
                }
                _messageState.value = result.value.toDialogMessage(sessionStore)
                _loadingState.value = false
            }
        }
    }
}
