/*
 * Supplies the third intro page's text, looked up for the UGC key by the onboarding view model.
 */
package onboarding

import app.strings.OnboardingKey
import com.selsanex.ui.activities.onboarding.OnboardingViewModel

/**
 * The third intro page's text (OnboardingViewModel.thirdScreenText).
 */
class ThirdScreenTextProvider(private val viewModel: OnboardingViewModel) : () -> String {
    /**
     * Nothing is cached, so each invoke repeats the lookup.
     */
    override fun invoke(): String = viewModel.getStringOrPlaceholder(OnboardingKey.ONBOARDING_UGC.key)
}
