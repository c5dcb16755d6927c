/*
 * Fragment-result callback for the account setting: on a reported switch it calls onAccountChanged
 * on the view model, then reloads the user card through getUserInformation.
 */
package settings.unregisteraccount.handlers

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment
import kotlinx.coroutines.launch

internal class AccountSwitchResultListener(
    private val fragment: UnregisterAccountFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") requestKey: String,
        bundle: Bundle,
    ) {
        // A missing key reads as false, so nothing refreshes.
        if (bundle.getBoolean("accountSettingSwitched")) {
            fragment.unregisterViewModel.onAccountChanged()
            fragment.unregisterViewModel.viewModelScope.launch {
                fragment.unregisterViewModel.getUserInformation()
            }
        }
    }
}
