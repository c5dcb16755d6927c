package app.login

import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

/**
 * The login screen's header: the library's name.
 */
class LoginHeaderText(private val viewModel: LoginViewModel) : () -> String {
    override fun invoke(): String = viewModel.sessionStore.getLibraryName()
}
