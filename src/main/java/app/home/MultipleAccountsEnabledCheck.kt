/*
 * Says whether multiple accounts are allowed, reading only the MULTIPLE_ACCOUNTS flag on each
 * call.
 */
package app.home

import app.features.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

internal class MultipleAccountsEnabledCheck(
  private val viewModel: HomeViewModel,
) : () -> Boolean {
  override fun invoke(): Boolean {
    return viewModel.featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
  }
}
