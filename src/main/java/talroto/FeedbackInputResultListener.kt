package talroto

import android.os.Bundle
import com.selsanex.ui.fragments.feedback.list.FeedbackListFragment

/** When the input screen closes, the list is shown again (its page view recorded anew, as on resume). */
class FeedbackInputResultListener(private val fragment: FeedbackListFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, result: Bundle) {
        // A missing "isDismissed" reads as false, so only an explicit true counts.
        if (result.getBoolean("isDismissed")) fragment.onInputDismissed()
    }
}
