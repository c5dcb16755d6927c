/*
 * A click handler that ignores the clicked view and pops the fragment's back stack down to
 * settingsFragment, keeping it, just as SettingsBackDialog does on back.
 */
package app.feedback.success

import android.view.View
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessFragment
import androidx.navigation.fragment.NavHostFragment as ArrayUtils

class SettingsClickHandler(
    private val fragment: FeedbackInputSuccessFragment
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        ArrayUtils.findNavController(fragment).popBackStack(R.id.settingsFragment, false)
    }
}
