/*
 * Looks up the RATING_SAVE_COMMENT string through the view model's translator each time it is
 * invoked, not once.
 */
package app.rating

import app.strings.RatingStringKey
import com.selsanex.ui.viewhelpers.RatingCommentViewModel

class SaveCommentLabelProvider(
    val viewModel: RatingCommentViewModel
) : () -> String {
    override fun invoke(): String =
        viewModel.translator.getStringOrPlaceholder(RatingStringKey.RATING_SAVE_COMMENT.key)
}
