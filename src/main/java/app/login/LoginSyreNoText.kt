/*
 * Gives the "no library card?" button's text, looked up in the session store under the
 * NO_LIBRARY_CARD key on each call.
 */
package app.login

import app.strings.LoginKey
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

/**
 * The "no library card?" button's text.
 */
class LoginSyreNoText(private val viewModel: LoginViewModel) : () -> String {
    override fun invoke(): String = viewModel.sessionStore.getStringOrPlaceholder(LoginKey.NO_LIBRARY_CARD.key)
}
