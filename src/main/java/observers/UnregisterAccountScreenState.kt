package observers

import androidx.lifecycle.Observer
import app.ui.util.StatusTone
import app.ui.util.ViewUtils
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment

/**
 * The unregister request failed: its localized message is shown in a critical snackbar.
 * [case] is the call site's number in the shared observer (unused here).
 */
class UnregisterAccountScreenState(
    private val case: Int,
    private val fragment: UnregisterAccountFragment,
) : Observer<String> {
    override fun onChanged(value: String) {
        ViewUtils.showSnackbar(fragment.requireView(), value, StatusTone.CRITICAL)
    }
}
