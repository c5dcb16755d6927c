/*
 * Says whether blog posts may show: the BLOG_POSTS flag must be on and the library must report CMS
 * enabled.
 */
package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import app.features.LibraryFeature

internal class BlogPostsEnabledCheck(
  private val viewModel: HomeViewModel,
) : () -> Boolean {
  override fun invoke(): Boolean {
    if (!viewModel.featureFlagProvider.isEnabled(LibraryFeature.BLOG_POSTS)) return false
    // Missing library information makes the safe call yield null, which counts as false.
    return viewModel.libraryInformationProvider.getLibraryInformation()
        ?.cmsEnabled == true
  }
}
