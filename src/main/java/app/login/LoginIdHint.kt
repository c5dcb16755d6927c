/*
 * Gives the card number field's hint, looked up in the session store under the username
 * input-label key on each call.
 */
package app.login

import app.strings.LoginKey
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

/**
 * The card number field's hint.
 */
class LoginIdHint(private val viewModel: LoginViewModel) : () -> String {
    override fun invoke(): String = viewModel.sessionStore.getStringOrPlaceholder(LoginKey.FORM_INPUT_LABEL_USERNAME.key)
}
