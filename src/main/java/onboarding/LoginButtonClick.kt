/*
 * Click handler that takes the onboarding fragment to the login screen through action to_login.
 */
package onboarding

import android.view.View
import androidx.navigation.fragment.findNavController
import app.login.LoginFragmentArgs
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.sandiego.R
import com.selsanex.ui.activities.onboarding.OnboardingFragment

/**
 * The intro's "log in" button: opens the login screen, coming from onboarding.
 */
class LoginButtonClick(private val fragment: OnboardingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The arguments mark onboarding as both the presenter and the transition, and toBundle
        // packs them for the action.
        fragment.findNavController().navigate(
            R.id.to_login,
            LoginFragmentArgs(Presenter.ONBOARDING, NavigationTransition.FROM_ONBOARDING).toBundle(),
        )
    }
}
