/*
 * Joins the translated disclaimer and the view model's details value with a space; if details
 * holds null, the template prints "null".
 */
package app.rating

import app.strings.RatingStringKey
import com.selsanex.ui.viewhelpers.RatingCommentViewModel

class RatingDisclaimerTextProvider(
    val viewModel: RatingCommentViewModel
) : () -> String {
    override fun invoke(): String {
        val base =
            viewModel.translator.getStringOrPlaceholder(RatingStringKey.RATING_COMMENT_DISCLAIMER.key)
        return "$base ${viewModel.details.value}"
    }
}
