package observers

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.selsanex.sandiego.R
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import onboarding.OnboardingScreen

/**
 * Puts the intro pages into the onboarding pager, keeping pageLimit pages on each side of the
 * shown one.
 */
class ScreensObserver(private val pageLimit: Int, private val fragment: OnboardingFragment) : Observer<List<OnboardingScreen>> {
    override fun onChanged(value: List<OnboardingScreen>) {
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.onboarding_view_pager)
        pager.offscreenPageLimit = pageLimit
        pager.adapter = fragment.OnboardingPagerAdapter(value, fragment.childFragmentManager)
    }
}
