/*
 * Fragment-result callback that dismisses the settings fragment only when the bundle holds
 * "isDismissed" as true; an absent key counts as false.
 */
package settings

import android.os.Bundle
import com.selsanex.ui.fragments.settings.SettingsFragment

class DismissedListenerThree(
    private val fragment: SettingsFragment
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val isDismissed = bundle.getBoolean("isDismissed")
        if (isDismissed) {
            fragment.dismiss()
        }
    }
}
