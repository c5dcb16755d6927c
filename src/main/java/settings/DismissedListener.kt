/*
 * Fragment-result callback that closes the settings fragment when the bundle's "isDismissed" flag
 * is true; a missing flag reads as false.
 */
package settings

import android.os.Bundle
import com.selsanex.ui.fragments.settings.SettingsFragment

class DismissedListener(
    private val fragment: SettingsFragment
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val isDismissed = bundle.getBoolean("isDismissed")
        if (isDismissed) {
            fragment.dismiss()
        }
    }
}
