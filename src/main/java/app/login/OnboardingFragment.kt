package app.login

/**
 * LoginFragment's Hilt base: the app's dialog fragment base.
 */
typealias OnboardingFragment = talroto.BaseHiltFragment
