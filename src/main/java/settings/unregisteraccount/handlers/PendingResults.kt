package settings.unregisteraccount.handlers

import androidx.lifecycle.viewModelScope
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment
import kotlinx.coroutines.launch

/** Back from the library card screen: the signed-in card may have changed, so it is read again. */
internal fun UnregisterAccountFragment.pendingResults() {
    unregisterViewModel.viewModelScope.launch { unregisterViewModel.getUserInformation() }
}
