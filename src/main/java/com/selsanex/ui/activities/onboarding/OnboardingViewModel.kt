/*
 * Holds onboarding content: it builds the fixed list of pager screens from localized strings once
 * at construction. It also offers three lazily computed texts whose providers receive this view
 * model, which itself acts as a Translator through delegation to strings.
 */
package com.selsanex.ui.activities.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsanex.sandiego.R
import app.strings.OnboardingKey
import app.features.LocalizedStrings
import app.features.Translator
import app.support.CheckoutRouter as CheckoutNavigator
import app.support.CheckoutRouter
import onboarding.FirstScreenTextProvider
import onboarding.OnboardingScreen
import onboarding.SecondScreenTextProvider
import onboarding.ThirdScreenTextProvider

class OnboardingViewModel(strings: LocalizedStrings, config: CheckoutNavigator) : ViewModel(), Translator by strings {

    val config: CheckoutRouter = config
    val strings: Translator = strings
    /**
     * Each provider runs at most once, on the first read of value, as the activity does for the
     * third text.
     */
    val firstScreenText = lazy(FirstScreenTextProvider(this))
    val secondScreenText = lazy(SecondScreenTextProvider(this))
    val thirdScreenText = lazy(ThirdScreenTextProvider(this))
    val screens = MutableLiveData<List<OnboardingScreen>>()

    init {
        // The first entry is a placeholder because the pager shows the welcome page at index 0; a
        // missing string becomes empty text.
        screens.value = listOf(
            OnboardingScreen(0, ""),
            OnboardingScreen(
                R.drawable.ic_onboarding1,
                strings.getStringOrPlaceholder(OnboardingKey.ONBOARDING_LOCATIONS.key) ?: "",
            ),
            OnboardingScreen(
                R.drawable.ic_onboarding2,
                strings.getStringOrPlaceholder(OnboardingKey.ONBOARDING_SHELVES.key) ?: "",
            ),
            OnboardingScreen(
                R.drawable.ic_onboarding3,
                strings.getStringOrPlaceholder(OnboardingKey.ONBOARDING_UGC.key) ?: "",
            )
        )
    }
}
