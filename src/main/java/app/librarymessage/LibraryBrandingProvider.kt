/*
 * Supplies the current library's branding by reading the view model's session repository on every
 * invocation.
 */
package app.librarymessage

import com.selsanex.core.datamodels.Branding as LibraryBranding
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel

/**
 * Helper used to provide the library branding.
 */
class LibraryBrandingProvider(
    private val viewModel: LibraryMessageListViewModel
) : () -> LibraryBranding? {

    override fun invoke(): LibraryBranding? {
        // Null if no library information is available.
        return viewModel.sessionRepository.getLibraryInformation()?.branding
    }
}
