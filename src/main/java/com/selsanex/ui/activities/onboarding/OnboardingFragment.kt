/*
 * Shows the onboarding pager with login and no-library-card actions. onViewCreated wires
 * everything to the view lifecycle: ScreensObserver handles the screens LiveData from the
 * fragment-scoped view model, fragment results under Presenter names go to their listeners, and
 * button clicks and page changes go to small handler objects. The inner pager adapter turns the
 * screens list into pages, with a welcome page at the start.
 */
package com.selsanex.ui.activities.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.shared.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentOnboardingBinding
import observers.ScreensObserver
import shelves.ShelvesBaseFragment as BaseFragment
import onboarding.LoginButtonClick
import onboarding.LoginResultListener
import onboarding.NoLibraryCardButtonClick
import onboarding.NoLibraryCardResultListener
import onboarding.OnboardingScreen
import onboarding.OnboardingScreenFragment
import onboarding.PageChangeCallback
import onboarding.WelcomeFragment
import app.ui.util.ViewUtils

@AndroidEntryPoint
class OnboardingFragment : BaseFragment() {

    private val viewModel: OnboardingViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Emptied in onDestroyView so no cached fragment is held past the view it belonged to.
     */
    private val fragmentCache = mutableMapOf<String, Fragment>()
    private lateinit var binding: FragmentOnboardingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@OnboardingFragment.viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentCache.clear()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so each return to this screen is tracked again.
        sharedViewModel.trackPage(AnalyticsScreenName.ONBOARD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.screens.observe(viewLifecycleOwner, ScreensObserver(1, this))

        // Results are matched by key, so a result reaches these listeners only when it is set
        // under the same Presenter enum name.
        setFragmentResultListener(Presenter.LOGIN.name, LoginResultListener(this))
        setFragmentResultListener(Presenter.NO_LIBRARY_CARD.name, NoLibraryCardResultListener(this))

        ViewUtils.setOnClickListener(binding.loginButton, LoginButtonClick(this))
        ViewUtils.setOnClickListener(binding.syreNoButton, NoLibraryCardButtonClick(this))

        val pageChangeCallback = PageChangeCallback(this)
        binding.onboardingViewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Uses the fragment's own lifecycle; the item count is the full screens list, welcome entry
     * included.
     */
    inner class OnboardingPagerAdapter(private val onboardingScreens: List<OnboardingScreen>, fm: FragmentManager) : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount() = onboardingScreens.size
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Position 0 always gives WelcomeFragment and ignores screens[0]. With the four
                // screens the view model builds, positions 1 to 3 each get a screen fragment
                // carrying that screen's drawable id and text under imageData and data.
                START_INDEX -> WelcomeFragment()
                else -> onboardingScreens[position].let { onboardingScreen ->
                    OnboardingScreenFragment().apply {
                        arguments = Bundle().apply {
                            putInt("imageData", onboardingScreen.imageData)
                            putString("data", onboardingScreen.data)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val START_INDEX = 0
    }
}
