package app.rating

import app.ui.util.StatusTone
import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment

class CommentSavedCallback(private val frag: RatingCommentDialogFragment) : () -> Unit {
    /**
     * Shows the private-shelf text as a success message.
     */
    override fun invoke() {
        val msg = frag.viewModel.ratingDisplay
        frag.showMessage(msg, StatusTone.SUCCESS)

    }
}
