/*
 * Supplies the library's branding by reading it from the view model's information provider on each
 * call, and returns null when that provider returns no information.
 */
package app.settings.preferredlocations

import com.selsanex.core.datamodels.Branding
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel

class BrandingProvider(private val viewModel: PreferredLocationsViewModel) : () -> Branding? {
    override fun invoke(): Branding? =
        viewModel.libraryInformationProvider.getInformation()?.branding
}
