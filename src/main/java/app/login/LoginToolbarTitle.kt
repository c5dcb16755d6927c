/*
 * Gives the login screen's title from the same LOGIN key as the login button's label, so both show
 * the same text.
 */
package app.login

import app.strings.LoginKey
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

/**
 * The login screen's title.
 */
class LoginToolbarTitle(private val viewModel: LoginViewModel) : () -> String {
    override fun invoke(): String = viewModel.sessionStore.getStringOrPlaceholder(LoginKey.LOGIN.key)
}
