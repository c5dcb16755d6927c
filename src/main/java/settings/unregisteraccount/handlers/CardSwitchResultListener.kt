/*
 * Fragment-result callback that does the same work as the account-switch listener but is keyed on
 * the card flag: a true isCardSwitched calls onAccountChanged and reloads the user card.
 */
package settings.unregisteraccount.handlers

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment
import kotlinx.coroutines.launch

internal class CardSwitchResultListener(
    private val fragment: UnregisterAccountFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") requestKey: String,
        bundle: Bundle,
    ) {
        // An absent or false flag leaves the screen untouched, and requestKey is ignored.
        if (bundle.getBoolean("isCardSwitched")) {
            fragment.unregisterViewModel.onAccountChanged()
            fragment.unregisterViewModel.viewModelScope.launch {
                fragment.unregisterViewModel.getUserInformation()
            }
        }
    }
}
