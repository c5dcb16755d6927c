/*
 * Reports whether news can be shown. The NEWS feature flag must be on and the library information
 * must report CMS enabled. Missing information counts as false, and the information is skipped
 * when the flag is off.
 */
package app.home.customization

import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel
import app.features.LibraryFeature
import app.features.LibraryFeatures

class IsNewsEnabled(
    private val featureFlags: LibraryFeatures,
    private val viewModel: CustomizeHomeScreenViewModel
) : () -> Boolean {
    override fun invoke(): Boolean =
        featureFlags.isEnabled(LibraryFeature.NEWS) &&
            viewModel.libraryInformationProvider.getLibraryInformation()?.cmsEnabled == true
}
