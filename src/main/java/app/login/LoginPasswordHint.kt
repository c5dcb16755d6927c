package app.login

import app.localization.Localizer
import app.strings.LoginKey
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

/**
 * The PIN field's hint, named after the library's password type.
 */
class LoginPasswordHint(private val viewModel: LoginViewModel) : () -> String {
    override fun invoke(): String = viewModel.sessionStore.getStringOrPlaceholder(Localizer.localize(LoginKey.FORM_INPUT_LABEL_PASSWORD.key, viewModel.settingsProvider.getPasswordType()))
}
