package app.rating

import app.ui.util.StatusTone
import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment

class CommentSavedCallback(private val frag: RatingCommentDialogFragment) : () -> Unit {
    /**
     * Shows the current lazyRatingDisplay value as a success message.
     */
    override fun invoke() {
        val msg = frag.viewModel.lazyRatingDisplay.value
        frag.showMessage(msg, StatusTone.SUCCESS)

    }
}
