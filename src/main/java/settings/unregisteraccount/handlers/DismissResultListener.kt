/*
 * Fragment-result callback that calls the fragment's pendingResults() only when the bundle carries
 * isDismissed as true; a missing or false flag and the request key are ignored.
 */
package settings.unregisteraccount.handlers

import android.os.Bundle
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment

internal class DismissResultListener(
    private val fragment: UnregisterAccountFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") requestKey: String,
        bundle: Bundle,
    ) {
        if (bundle.getBoolean("isDismissed")) {
            fragment.pendingResults()
        }
    }
}
