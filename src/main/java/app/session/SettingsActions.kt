package app.session

import com.selsanex.core.datamodels.SessionData

/** What UserSessionManager hands to SettingsDestination about a sign-in. */
sealed class SettingsActions {
    /** A sign-in that gave a session: the card's credentials and the session. */
    data class SettingsActionListener(
        val userName: String,
        val password: String,
        val multipleAccounts: Boolean,
        val sessionData: SessionData
    ) : SettingsActions()

    /** A sign-in that failed. */
    data class SettingsAction(val multipleAccounts: Boolean) : SettingsActions()
}
