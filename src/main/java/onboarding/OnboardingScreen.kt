package onboarding

/**
 * One intro page: its picture (a drawable id; 0 for the welcome page) and its text.
 */
data class OnboardingScreen(val imageData: Int, val data: String)
