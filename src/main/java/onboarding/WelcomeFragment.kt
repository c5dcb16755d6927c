/*
 * Shows the app name on the pager's first page, reading it from the onboarding view model.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.FragmentOnboardingLogoBinding
import com.selsanex.ui.activities.onboarding.OnboardingViewModel

/**
 * The intro pager's first page: the app's name. The view model is the onboarding screen's.
 */
class WelcomeFragment : Fragment() {

    /**
     * Scoped to the parent fragment, so this page shares the onboarding screen's instance; it
     * requires a parent fragment.
     */
    private val viewModel: OnboardingViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here, because the pager adds the returned root itself.
        val binding = FragmentOnboardingLogoBinding.inflate(inflater, container, false)
        binding.appName.text = viewModel.getAppName()
        return binding.root
    }
}
