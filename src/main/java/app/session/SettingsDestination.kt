package app.session

/**
 * Keeps the stored library cards in step with the sign-ins (UserSessionManager).
 */
interface SettingsDestination {
    /** Stores the signed-in card as the active one; false when the card limit is reached. */
    suspend fun addCard(action: SettingsActions.SettingsActionListener): Boolean

    /** Stores a card added from the library card screen; false when that card is stored already. */
    suspend fun switchCard(action: SettingsActions.SettingsActionListener): Boolean

    suspend fun reportError(action: SettingsActions.SettingsAction)

    suspend fun logout()
}
