/*
 * Refreshes the user session for the settings screen. On success it syncs the active card's name
 * and then republishes the settings state; any other result is only logged.
 */
package settings

import app.network.AuthResult
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.settings.SettingsViewModel

class RefreshUserDataJob(
    private val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() {
        val refreshSessionResult = viewModel.userSessionManager.refreshSession()
        // Only a LoginSuccess result touches card storage or publishes a new state.
        if (refreshSessionResult is AuthResult.LoginSuccess) {
            val card: LibraryCard? = viewModel.cardsStorage.getActiveCard()
            val updatedCard =
                card?.copy(
                    name = (viewModel.fullNameProvider.getFullName() ?: card.name),
                )

            if (updatedCard != null) viewModel.cardsStorage.updateCard(updatedCard)
            // Published even when there is no active card, and only after any card update has been
            // issued.
            viewModel.settingsState.publish(viewModel.buildSettingsState())
        } else {
            viewModel.logger.logEvent(
                "User trying to refresh on Settings screen - on account switching",
                mapOf("Action" to "automated"),
            )
            viewModel.logger.log("User trying to refresh on Settings screen - on account switching")
        }
    }
}
