/*
 * Callback that sets the dialog's userRatingBar to zero; requireView throws if the fragment has no
 * view.
 */
package app.rating

import androidx.appcompat.widget.AppCompatRatingBar
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment

internal class ResetRatingBarAction(private val fragment: RatingCommentDialogFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<AppCompatRatingBar>(R.id.userRatingBar)!!.rating = 0f
    }
}
