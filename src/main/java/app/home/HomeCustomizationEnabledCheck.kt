/*
 * Says whether home customization is allowed, reading only the HOME_CUSTOMIZATION flag on each
 * call.
 */
package app.home

import app.features.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

internal class HomeCustomizationEnabledCheck(
  private val viewModel: HomeViewModel,
) : () -> Boolean {
  override fun invoke(): Boolean {
    return viewModel.featureFlagProvider.isEnabled(LibraryFeature.HOME_CUSTOMIZATION)
  }
}
