/*
 * Supplies the first intro page's text, looked up for the locations key by the onboarding view
 * model.
 */
package onboarding

import app.strings.OnboardingKey
import com.selsanex.ui.activities.onboarding.OnboardingViewModel

/**
 * The first intro page's text (OnboardingViewModel.firstScreenText).
 */
class FirstScreenTextProvider(private val viewModel: OnboardingViewModel) : () -> String {
    /**
     * Nothing is cached, so each invoke repeats the lookup.
     */
    override fun invoke(): String = viewModel.getStringOrPlaceholder(OnboardingKey.ONBOARDING_LOCATIONS.key)
}
