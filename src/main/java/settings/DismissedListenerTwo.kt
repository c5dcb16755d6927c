/*
 * Dismisses the settings fragment on a result bundle whose "isDismissed" flag is true; any other
 * bundle, including one lacking the key, is ignored.
 */
package settings

import android.os.Bundle
import com.selsanex.ui.fragments.settings.SettingsFragment

class DismissedListenerTwo(
    private val fragment: SettingsFragment
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val isDismissed = bundle.getBoolean("isDismissed")
        if (isDismissed) {
            fragment.dismiss()
        }
    }
}
