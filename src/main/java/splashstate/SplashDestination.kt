package splashstate

/**
 * Where the start leads: the main screen (signed in), onboarding (signed out), or the library's
 * website (the app is off for this library).
 */
sealed class SplashDestination {
    object LoggedIn : SplashDestination()
    object LoggedOut : SplashDestination()
    data class OpenWebsite(val url: String) : SplashDestination()
}
