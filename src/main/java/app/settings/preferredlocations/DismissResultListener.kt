/*
 * Reacts to a fragment result by calling the preferred locations fragment's onResume only when the
 * bundle's isDismissed flag is true; a missing flag reads as false, so nothing happens then.
 */
package app.settings.preferredlocations

import android.os.Bundle
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment

class DismissResultListener(
    private val fragment: PreferredLocationsFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            fragment.onResume()
        }
    }
}
