/*
 * Feedback counts as valid only when an option is chosen and the text passes hasText.
 */
package app.feedback.input

import app.util.hasText

object IsValidFeedbackPredicate : (FeedbackFeelingOption?, String?) -> Boolean {
    override fun invoke(option: FeedbackFeelingOption?, s: String?) : Boolean =
        option != null && s.hasText()
}
