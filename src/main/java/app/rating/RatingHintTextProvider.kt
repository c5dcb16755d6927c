/*
 * Looks up the RATING_COMMENT_HINT string through the view model's translator each time it is
 * invoked, not once.
 */
package app.rating

import app.strings.RatingStringKey
import com.selsanex.ui.viewhelpers.RatingCommentViewModel

class RatingHintTextProvider(
    val viewModel: RatingCommentViewModel
) : () -> String {
    override fun invoke(): String =
        viewModel.translator.getStringOrPlaceholder(RatingStringKey.RATING_COMMENT_HINT.key)
}
