/*
 * Closes the settings fragment when the received bundle carries "isDismissed" set to true; without
 * that key nothing happens.
 */
package settings

import android.os.Bundle
import com.selsanex.ui.fragments.settings.SettingsFragment

class DismissedListenerFour(
    private val fragment: SettingsFragment
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val isDismissed = bundle.getBoolean("isDismissed")
        if (isDismissed) {
            fragment.dismiss()
        }
    }
}
