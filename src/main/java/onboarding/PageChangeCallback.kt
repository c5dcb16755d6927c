package onboarding

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import com.selsanex.ui.activities.onboarding.OnboardingViewModel

/**
 * Reads out the intro page that comes into view (accessibility), its text from the page list.
 */
class PageChangeCallback(private val fragment: OnboardingFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val page = ViewModelProvider(fragment)[OnboardingViewModel::class.java].screens.value?.getOrNull(position) ?: return
        fragment.view?.announceForAccessibility(page.data)
    }
}
