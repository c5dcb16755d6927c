/*
 * Supplies the preferred-locations screen title as a function value, resolving the localized
 * string on every invoke rather than holding it.
 */
package app.settings.preferredlocations

import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel

import app.strings.LocationKey

class PreferredLocationsTitle(
    private val viewModel: PreferredLocationsViewModel
): () -> String {

    override fun invoke(): String {
        // Localizes through the view model's localize helper.
        return viewModel.localize(LocationKey.PREFERRED_LOCATIONS.key)
    }
}
