/*
 * Reads the branding from the current library information, or null when no information is
 * available.
 */
package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class BrandingLookup(private val viewModel: HomeViewModel) : () -> Any? {
  override fun invoke(): Any? = viewModel.libraryInformationProvider.getLibraryInformation()
    ?.branding
}
