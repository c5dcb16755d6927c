/*
 * Resolves the CHOOSE_LOCATION text through the view model's string resolver each time it is
 * invoked, so the result follows the resolver's current strings.
 */
package app.settings.preferredlocations

import app.strings.LocationKey
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel

class ChooseLocationProvider(private val viewModel: PreferredLocationsViewModel) : () -> String {
    override fun invoke(): String =
        viewModel.stringResolver.getStringOrPlaceholder(LocationKey.CHOOSE_LOCATION.key)
}
