/*
 * Reports whether the rate-shelves feature is enabled, read from the view model's feature flag
 * provider on each call.
 */
package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import app.features.LibraryFeature

class RateShelvesEnabled(private val viewModel: HomeViewModel) : () -> Boolean {
  override fun invoke(): Boolean = viewModel.featureFlagProvider.isEnabled(LibraryFeature.RATE_SHELVES)
}
