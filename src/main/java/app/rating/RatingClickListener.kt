/*
 * Marks its rating as selected, then passes it to the holder's listener; when the listener is
 * null, only the selection happens.
 */
package app.rating

import android.view.View
import com.selsanex.core.datamodels.RatingModel

class RatingClickListener(
    val rating: RatingModel,
    val holder: RatingViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        rating.setSelected(true)
        holder.listener?.onRatingSubmitted(rating)
    }
}
