/*
 * Three lookup keys for onboarding slides.
 */
package app.strings

enum class OnboardingKey(val key: String) {

    ONBOARDING_LOCATIONS("onboardingSlidePreferredLocations"),
    ONBOARDING_SHELVES("onboardingSlideShelves"),
    ONBOARDING_UGC("onboardingSlideUGC")

}
