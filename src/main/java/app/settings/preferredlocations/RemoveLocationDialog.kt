/*
 * Builds the confirmation dialog shown before a preferred location is removed, returning a freshly
 * localized DialogMessage from each invoke.
 */
package app.settings.preferredlocations

import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel

import app.rating.DialogMessage
import app.strings.CommonStringKey
import app.strings.LocationKey
import app.strings.SettingsStringKey

class RemoveLocationDialog(
    private val viewModel: PreferredLocationsViewModel
): () -> DialogMessage {

    override fun invoke(): DialogMessage {
        // Unlike CannotRemoveLocationDialog, this passes both confirm and cancel texts, so the
        // user can back out.
        return DialogMessage(
            title = viewModel.localize(LocationKey.REMOVE_LOCATION.key),
            description = viewModel.localize(LocationKey.PREFERRED_LOCATION_REMOVE_CONFIRMATION.key),
            positiveActionText = viewModel.localize(CommonStringKey.CONFIRM.key),
            negativeActionText = viewModel.localize(SettingsStringKey.CANCEL.key)
        )
    }
}
