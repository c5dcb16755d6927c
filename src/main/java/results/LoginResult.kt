package results

import app.network.AuthResult
import com.selsanex.core.datamodels.SessionData

/**
 * The stored sign-in replayed at the start (UserSessionManager.refreshSession): signed in with a
 * session, or signed out (no stored card, or it no longer signs in).
 */
sealed class LoginResult {
    data class LoggedIn(val session: SessionData) : LoginResult()
    object LoggedOut : LoginResult()
}

fun AuthResult.toLoginResult(): LoginResult = when (this) {
    is AuthResult.LoginSuccess -> LoginResult.LoggedIn(sessionData)
    is AuthResult.CardAdded -> LoginResult.LoggedIn(sessionData)
    else -> LoginResult.LoggedOut
}
