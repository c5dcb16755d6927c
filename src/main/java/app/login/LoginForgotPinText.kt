package app.login

import app.localization.Localizer
import app.strings.LoginKey
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

/**
 * The "forgot PIN?" button's text, named after the library's password type.
 */
class LoginForgotPinText(private val viewModel: LoginViewModel) : () -> String {
    override fun invoke(): String = viewModel.sessionStore.getStringOrPlaceholder(Localizer.localize(LoginKey.FORGOT_PASSWORD.key, viewModel.settingsProvider.getPasswordType()))
}
