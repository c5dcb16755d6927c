package app.login

import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

/**
 * The login screen's footer: the app's name.
 */
class LoginFooterText(private val viewModel: LoginViewModel) : () -> String {
    override fun invoke(): String = viewModel.sessionStore.getAppName()
}
