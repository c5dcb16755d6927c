/*
 * Supplies the text and image for the password-reset success screen, and builds dismiss URLs from
 * a strings key and the current password type. Each displayed value is built once, on first read,
 * by an initializer that is given this view model. Dismiss handling is delegated to
 * dismissDelegate.
 */
package com.selsanex.ui.fragments.onboarding.forgotpassword

import androidx.lifecycle.ViewModel
import com.selsanex.network.apicalls.login.NavigationTransition
import app.strings.PasswordStrings
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.PasswordTypeProvider
import app.features.LocalizedStrings
import app.support.CheckoutRouter
import app.forgotpassword.ForgotPasswordButtonText
import app.forgotpassword.ForgotPasswordImageResource
import app.forgotpassword.ForgotPasswordMessageText
import app.forgotpassword.ForgotPasswordSecondaryText
import app.forgotpassword.ForgotPasswordTitleText
import app.text.UrlBuilder

class ForgotPasswordSuccessViewModel(
    val repository: PasswordTypeProvider,
    val urlBuilder: LocalizedStrings,
    val dismissDelegate: ManualDismissHandler,
    val successSettings: CheckoutRouter
) : ViewModel(), DismissHandler by dismissDelegate {

    /**
     * It is assigned in init, so it is never read uninitialized; callers may reassign it
     * afterwards.
     */
    lateinit var navigationTransition: NavigationTransition
    init {
        navigationTransition = NavigationTransition.FROM_ONBOARDING
    }
    /**
     * Built only on first read. A later change of password type does not update these texts.
     */
    val titleText: String by lazy(ForgotPasswordTitleText(this))
    val messageText: String by lazy(ForgotPasswordMessageText(this))
    val buttonText: String by lazy(ForgotPasswordButtonText(this))
    val secondaryButtonText: String by lazy(ForgotPasswordSecondaryText(this))
    val imageResource: Int by lazy(ForgotPasswordImageResource(this))

    /**
     * Resolves the text for the given strings key, taking the current password type into account.
     */
    fun getDismissUrl(strings: PasswordStrings): String {
        val key = strings.key
        // The password type is read on every call, so the URL follows the current type, unlike the
        // lazy texts.
        val passwordType = repository.getPasswordType()
        return UrlBuilder.build(urlBuilder, key, passwordType)
    }
}
