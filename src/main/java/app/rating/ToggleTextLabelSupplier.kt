/*
 * Supplies the comment toggle text, looked up by its key through the comment view model's
 * preference delegate.
 */
package app.rating

import app.strings.RatingStringKey
import com.selsanex.ui.viewhelpers.RatingCommentViewModel

class ToggleTextLabelSupplier(val viewModel: RatingCommentViewModel): () -> String {

    override fun invoke(): String =
        viewModel.preferenceDelegate.getStringOrPlaceholder(RatingStringKey.RATING_COMMENT_TOGGLE_TEXT.key)


}
