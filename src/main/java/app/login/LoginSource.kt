package app.login

/**
 * What a login attempt leads to on the login screen (LoginViewModel.eventLiveData): signed in, or
 * the library's registration page first (its URL, the library and the card number used).
 */
sealed class LoginSource {
    object Success : LoginSource()
    data class Registration(val registrationUrl: String, val library: String?, val loginId: String?) : LoginSource()
}
