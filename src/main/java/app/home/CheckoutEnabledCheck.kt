/*
 * Reports checkout as available when either the CHECKOUT or the RFID_CHECKOUT feature flag is on;
 * one of them is enough.
 */
package app.home

import app.features.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

internal class CheckoutEnabledCheck(
  private val viewModel: HomeViewModel,
) : () -> Boolean {
  override fun invoke(): Boolean {
    return viewModel.featureFlagProvider.isEnabled(LibraryFeature.CHECKOUT) ||
        viewModel.featureFlagProvider.isEnabled(LibraryFeature.RFID_CHECKOUT)
  }
}
