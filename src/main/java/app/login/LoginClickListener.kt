package app.login

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentLoginBinding
import app.ui.util.KeyboardUtils
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
import kotlinx.coroutines.launch

/**
 * The login button: signs in with the typed card number and PIN, then hands the outcome to the
 * view model (LoginViewModel.handleRegistrationResult).
 */
class LoginClickListener(private val binding: FragmentLoginBinding, private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        val loginId = binding.loginId.text?.toString()
        val password = binding.password.text?.toString()
        KeyboardUtils.hideKeyboard(fragment.requireActivity(), view)
        viewModel._loadingState.value = true
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.userSessionManager.login(loginId, password, viewModel.navigationTransition)
            viewModel.handleRegistrationResult(result, viewModel.accountRepository.getLibraryInformation()?.domain, loginId)
        }
    }
}
