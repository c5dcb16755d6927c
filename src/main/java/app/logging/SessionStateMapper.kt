package app.logging

import app.network.AuthResult
import app.session.SessionState

/** A sign-in that gave a session (a login or an added card) is LOGGED_IN; anything else LOGIN_FAILED. */
fun AuthResult.toSessionState(): SessionState = when (this) {
    is AuthResult.LoginSuccess, is AuthResult.CardAdded -> SessionState.LOGGED_IN
    else -> SessionState.LOGIN_FAILED
}
