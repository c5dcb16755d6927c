/*
 * Supplies the second intro page's text, looked up for the shelves key by the onboarding view
 * model.
 */
package onboarding

import app.strings.OnboardingKey
import com.selsanex.ui.activities.onboarding.OnboardingViewModel

/**
 * The second intro page's text (OnboardingViewModel.secondScreenText).
 */
class SecondScreenTextProvider(private val viewModel: OnboardingViewModel) : () -> String {
    /**
     * Nothing is cached, so each invoke repeats the lookup.
     */
    override fun invoke(): String = viewModel.getStringOrPlaceholder(OnboardingKey.ONBOARDING_SHELVES.key)
}
