/*
 * A full-screen themed dialog whose back press goes through the fragment's nav controller.
 */
package app.feedback.success

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessFragment
import androidx.navigation.fragment.NavHostFragment as ArrayUtils

class SettingsBackDialog(
    private val fragment: FeedbackInputSuccessFragment,
    context: FragmentActivity
) : Dialog(
    context,
    R.style.AppTheme_Dialog_FullScreen
) {
    // Back returns to the settings screen instead of only closing the dialog
    override fun onBackPressed() {
        // Pops down to settingsFragment and keeps it on top, since inclusive is false;
        // super.onBackPressed is not called, so this override never dismisses the dialog itself.
        ArrayUtils.findNavController(fragment).popBackStack(R.id.settingsFragment, false)
    }
}
