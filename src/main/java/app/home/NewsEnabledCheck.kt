/*
 * Says whether news may show: the NEWS flag must be on and the library must report CMS enabled.
 */
package app.home

import app.features.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

internal class NewsEnabledCheck(
  private val viewModel: HomeViewModel,
) : () -> Boolean {
  override fun invoke(): Boolean {
    if (!viewModel.featureFlagProvider.isEnabled(LibraryFeature.NEWS)) return false
    // Missing library information makes the safe call yield null, which counts as false.
    return viewModel.libraryInformationProvider.getLibraryInformation()
        ?.cmsEnabled == true
  }
}
