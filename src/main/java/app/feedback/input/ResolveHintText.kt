/*
 * Translates the suggestion hint only when the category equals "suggest_for_purchase" exactly. Any
 * other category, including one that differs only in case, gets the comment hint.
 */
package app.feedback.input

import localization.localizedString as translate
import app.strings.FeedbackStrings
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel

class ResolveHintText(private val viewModel: FeedbackInputViewModel)
    : () -> String {
    override fun invoke(): String {
        val isSuggestion = viewModel.category == "suggest_for_purchase"
        return viewModel.translator.translate(
            if (isSuggestion) FeedbackStrings.SUGGESTION_HINT
            else FeedbackStrings.COMMENT_HINT
        )
    }
}
