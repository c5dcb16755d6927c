package com.selsanex.ui.fragments.onboarding.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.extensions.toDialogMessage
import com.selsanex.core.datamodels.Outcome
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.launch
import app.strings.PasswordStrings
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.account.AccountRepository
import app.support.DismissDelegate as CheckoutNavigator
import app.support.CheckoutRouter
import events.Event as LiveDataObserver
import app.rating.DialogMessage
import app.forgotpassword.ForgotPasswordEvent
import app.forgotpassword.ForgotPasswordLabel1
import app.forgotpassword.ForgotPasswordLabel2
import app.forgotpassword.ForgotPasswordLabel3
import app.forgotpassword.ForgotPasswordLabel4
import app.forgotpassword.ForgotPasswordLabel5
import app.text.UrlBuilder

/**
 * Dismiss calls are forwarded to dismissDelegate; checkoutNavigator is only a constructor
 * parameter and is not kept as a property.
 */
class ForgotPasswordViewModel(
    val sessionStore: LocalizedStrings,
    val accountRepository: AccountRepository,
    val settingsProvider: PasswordTypeProvider,
    val dismissDelegate: ManualDismissHandler,
    val checkoutRouter: CheckoutRouter,
    checkoutNavigator: CheckoutNavigator
) : ViewModel(), DismissHandler by dismissDelegate {
    /**
     * Starts at false, so observers get a value as soon as they attach.
     */
    val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Has no initial value, so observers are not called until an error is posted.
     */
    val _errorMessage = MutableLiveData<DialogMessage>()
    val errorMessage: LiveData<DialogMessage> = _errorMessage

    /**
     * Events are wrapped in LiveDataObserver so that a consumer such as
     * LiveDataObserver.EventObserver can handle each one.
     */
    val _event = MutableLiveData<LiveDataObserver<ForgotPasswordEvent>>()
    val event: LiveData<LiveDataObserver<ForgotPasswordEvent>> = _event

    /**
     * Each label is built on first read and then cached for the life of the view model.
     */
    val label1: String by lazy(ForgotPasswordLabel1(this))

    val label2: String by lazy(ForgotPasswordLabel2(this))

    val label3: String by lazy(ForgotPasswordLabel3(this))

    val label4: String by lazy(ForgotPasswordLabel4(this))

    val label5: String by lazy(ForgotPasswordLabel5(this))

    /**
     * Resolves the text for the given strings key, taking the current password type into account.
     */
    fun getDismissUrl(strings: PasswordStrings): String {
        val key = strings.key
        // Looked up per call, so the result follows the password type at the time of the call.
        val settings = settingsProvider.getPasswordType()
        return UrlBuilder.build(sessionStore, key, settings)
    }

    /** The card number typed in (the layout's card number field). */
    val barcode = MutableLiveData<String>()

    /** Where the sign-in came from; the success screen goes back there. */
    var navigationTransition: NavigationTransition = NavigationTransition.FROM_ONBOARDING

    /** An error's text, shown briefly. */
    val messageLiveData: LiveData<String> = errorMessage.map { it.description }

    val eventLiveData: LiveData<LiveDataObserver<ForgotPasswordEvent>> = event

    /**
     * The reset button: asks the gateway to send the card's holder a PIN reset; sent, on to the
     * success screen; refused (an unknown card), the error's text.
     */
    fun onContinueClick() {
        _isLoading.value = true
        viewModelScope.launch {
            val outcome = accountRepository.requestPasswordReset(barcode.value.orEmpty())
            _isLoading.value = false
            if (outcome is Outcome.Error) {
                _errorMessage.value = outcome.value.toDialogMessage(sessionStore)
            } else {
                _event.value = LiveDataObserver(ForgotPasswordEvent.ResetSent(navigationTransition))
            }
        }
    }
}
