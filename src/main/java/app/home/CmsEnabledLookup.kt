/*
 * True only when the online-resources flag is on and the library information marks the CMS as
 * enabled; missing information gives false.
 */
package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import app.features.LibraryFeature

class CmsEnabledLookup(private val viewModel: HomeViewModel) : () -> Boolean? {
  override fun invoke(): Boolean? {
    return viewModel.featureFlagProvider.isEnabled(LibraryFeature.ONLINE_RESOURCES) &&
      viewModel.libraryInformationProvider.getLibraryInformation()?.cmsEnabled == true
  }
}
