package onboarding

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.activities.onboarding.OnboardingFragment

/**
 * The intro's "no library card?" button: opens the no-card screen, presented by onboarding.
 */
class NoLibraryCardButtonClick(private val fragment: OnboardingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigate(R.id.to_syreNo, bundleOf("presenter" to Presenter.ONBOARDING))
    }
}
