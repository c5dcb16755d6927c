/*
 * Handles a tap on the login screen's forgot-PIN button by navigating to the forgot-password
 * destination.
 */
package app.login

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

/**
 * The "forgot PIN?" button: opens the PIN reset screen.
 */
class ForgotPinClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The transition travels under "navigationTransition" here, while the scanner navigation
        // sends the same value as "origin".
        fragment.findNavController().navigate(R.id.to_forgotPassword, bundleOf("presenter" to Presenter.LOGIN, "navigationTransition" to fragment.viewModel.navigationTransition))
    }
}
