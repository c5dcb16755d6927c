/*
 * Returns the submit button label by translating FeedbackStrings.SUBMIT_BUTTON with the view
 * model's translator on every call.
 */
package app.feedback.input

import localization.localizedString as translate
import app.strings.FeedbackStrings
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel

class SubmitButtonTextResolver(private val viewModel: FeedbackInputViewModel)
: () -> String {
    override fun invoke(): String {
        return viewModel.translator.translate(FeedbackStrings.SUBMIT_BUTTON)
    }
}
