package settings.unregisteraccount.handlers

import androidx.lifecycle.viewModelScope
import app.prefs.UserPreferences
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment
import kotlinx.coroutines.launch

/** The signed-in card's barcode. */
internal fun UserPreferences.getBarcode(): String? = accountBarcode

/** The signed-in user's name. */
internal fun UserPreferences.getUserName(): String? = userDisplayName

/** Back from the library card screen: the signed-in card may have changed, so it is read again. */
internal fun UnregisterAccountFragment.pendingResults() {
    unregisterViewModel.viewModelScope.launch { unregisterViewModel.getUserInformation() }
}
