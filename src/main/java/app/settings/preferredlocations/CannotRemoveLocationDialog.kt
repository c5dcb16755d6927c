/*
 * Builds the dialog shown when a preferred location may not be removed: a localized title and
 * explanation plus a single acknowledgement button, with no negative action text passed. Strings
 * are localized through the view model on each invoke.
 */
package app.settings.preferredlocations

import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel

import app.rating.DialogMessage
import app.strings.DialogStringKey
import app.strings.LocationKey

class CannotRemoveLocationDialog(
    private val viewModel: PreferredLocationsViewModel
): () -> DialogMessage {
    override fun invoke(): DialogMessage {
        return DialogMessage(
            title = viewModel.localize(LocationKey.REMOVE_LOCATION.key),
            description = viewModel.localize(LocationKey.PREFERRED_LOCATION_CANNOT_REMOVE_CONFIRMATION.key),
            positiveActionText = viewModel.localize(DialogStringKey.OKAY.key)
        )
    }
}
