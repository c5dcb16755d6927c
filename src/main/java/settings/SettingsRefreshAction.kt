/*
 * Wraps the settings fragment's refresh as a plain function that clears the view model's cached
 * user data.
 */
package settings

import com.selsanex.ui.fragments.settings.SettingsFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SettingsRefreshAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Launched in the view model's scope, so invoke returns at once, and the clearing is
        // cancelled if the view model is cleared first.
        viewModel.viewModelScope.launch {
            viewModel.clearCachedUserData()
        }
    }
}
