package app.login

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

/**
 * The "no library card?" button: opens the no-card screen, presented by login.
 */
class SyreNoClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigate(R.id.to_syreNo, bundleOf("presenter" to Presenter.LOGIN))
    }
}
