/*
 * Supplies the done button's label by looking up the common DONE string key in the view model's
 * repository; the result may be null.
 */
package app.feedback.success

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel

class DoneButtonLabelProvider(
    private val model: FeedbackInputSuccessViewModel
) : Function0<String?> {
    override fun invoke(): String? {
        return model.repository.getString(CommonStringKey.DONE.key)
    }
}
