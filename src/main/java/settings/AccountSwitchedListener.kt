/*
 * Fragment-result callback that reloads user data through the settings fragment's view model when
 * the incoming bundle reports that the account was switched.
 */
package settings

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.selsanex.ui.fragments.settings.SettingsFragment
import kotlinx.coroutines.launch

class AccountSwitchedListener(
    private val fragment: SettingsFragment
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        // Bundle.getBoolean returns false for a missing key, so bundles without this flag cause no
        // refresh.
        val accountSwitched = bundle.getBoolean("accountSettingSwitched")

        if (accountSwitched) {
            val viewModel = fragment.viewModel()
            viewModel.viewModelScope.launch {
                viewModel.refreshUserData()
            }
        }
    }
}
