/*
 * Fragment-result callback that reloads user data through the settings fragment's view model when
 * the bundle reports a card switch.
 */
package settings

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.selsanex.ui.fragments.settings.SettingsFragment
import kotlinx.coroutines.launch

class CardSwitchedListener (
    private val fragment: SettingsFragment
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        val cardSwitched = bundle.getBoolean("isCardSwitched")

        if (cardSwitched) {
            val viewModel = fragment.viewModel()
            // The refresh runs in viewModelScope, which is cancelled once the view model is
            // cleared.
            viewModel.viewModelScope.launch {
                viewModel.refreshUserData()
            }
        }
    }
}
