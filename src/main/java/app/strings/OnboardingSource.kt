/*
 * Two source values, each wrapping a private string tag and typed as SourceTag.
 */
package app.strings

enum class OnboardingSource(private val value: String) : SourceTag {
    FROM_ONBOARDING("fromOnboarding"),
    FROM_LOGIN("fromLogin")
}
