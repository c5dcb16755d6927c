/*
 * Returns the library's primary brand colour as parsed by ColorUtils. It returns null when the
 * library information, its branding or the colour value is absent.
 */
package app.home.customization

import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel
import utils.ColorUtils

class PrimaryBrandColorProvider(
    private val viewModel: CustomizeHomeScreenViewModel
) : () -> Int? {
    override fun invoke(): Int? {
        return viewModel.libraryInformationProvider.getLibraryInformation()?.branding?.primaryBrandColor?.let {
            ColorUtils.parseColor(it)
        }
    }
}
