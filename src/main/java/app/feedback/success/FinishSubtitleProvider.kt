/*
 * Returns the localized FINISH_SUBTITLE feedback string from the view model's repository each time
 * it is invoked, so the result may be null.
 */
package app.feedback.success

import app.strings.FeedbackStrings
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel
import localization.localizedString

class FinishSubtitleProvider(
    private val model: FeedbackInputSuccessViewModel
) : Function0<String?> {
    override fun invoke(): String? {
        return model.repository.localizedString(FeedbackStrings.FINISH_SUBTITLE)
    }
}
