/*
 * On each call, copies the comment view model's current text value into the given TextView.
 */
package app.rating

import android.widget.TextView
import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment

class CommentTextBinder(
    val textView: TextView,
    val fragment: RatingCommentDialogFragment
) : () -> Unit {
    override fun invoke() {
        val text = fragment.commentViewModel().text.value
        textView.text = text
    }
}
