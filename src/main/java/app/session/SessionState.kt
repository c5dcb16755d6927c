package app.session

/** What UserSessionManager.sessionState publishes after a login, a refresh or a logout. */
enum class SessionState {
    LOGGED_IN,
    LOGIN_FAILED,
    LOGGED_OUT
}
