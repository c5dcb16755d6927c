/*
 * Loads the borrowing summary in the view model scope, stores it as account status, then starts a
 * stats refresh on both success and error.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import kotlinx.coroutines.launch

internal fun HomeViewModel.getStats() {
  viewModelScope.launch {
    val outcome = accountRepository.getBorrowingSummary()
    if (outcome is Outcome.Success) {
      accountStatus.value = outcome.value.mapToData()
      viewModelScope.launch { refreshStats() }
    } else if (outcome is Outcome.Error) {
      // An error clears any earlier status.
      accountStatus.value = null
      viewModelScope.launch { refreshStats() }
    }
  }
}
