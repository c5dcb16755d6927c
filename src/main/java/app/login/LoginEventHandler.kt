package app.login

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.registration.RegistrationActivity
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

/**
 * Where a login leads: signed in from onboarding, to the main screen (onboarding closes); a card
 * added from the library cards, back there; registration first, to the registration page with
 * the typed card number and PIN, to sign in again once registered.
 */
class LoginEventHandler(private val fragment: LoginFragment) : (LoginSource) -> Unit {
    override fun invoke(event: LoginSource) {
        val transition = fragment.viewModel.navigationTransition
        when (event) {
            is LoginSource.Success ->
                if (transition == NavigationTransition.FROM_LIBRARY_CARD) {
                    fragment.parentFragmentManager.setFragmentResult("addCardListener", android.os.Bundle())
                    fragment.findNavController().popBackStack()
                } else {
                    val activity = fragment.requireActivity()
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finishAffinity()
                }
            is LoginSource.Registration -> {
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, RegistrationActivity::class.java)
                    .putExtra("REGISTRATION_URL", event.registrationUrl)
                    .putExtra("USERNAME", event.loginId)
                    .putExtra("PASSWORD", fragment.binding.password.text?.toString())
                    .putExtra("FROM", transition))
            }
        }
    }
}
