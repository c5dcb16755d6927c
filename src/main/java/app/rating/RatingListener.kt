/*
 * Handles rating-row callbacks for one shelf row inside the rating comment dialog. Selecting an
 * item with a non-zero rating publishes it to the comment view model. Submitting a rating asks the
 * home view model to reload the rating shelves with the row's id and the new rate. On success it
 * shows a status message that matches the rating state and refreshes the open rating dialog. On
 * failure it shows the error text as a critical status.
 */
package app.rating

import app.ui.util.StatusTone
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.RatingState
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment

class RatingListener(
    val rowItem: ShelfRowItem,
    val fragment: RatingCommentDialogFragment
) : RatingCallback {
    override fun onItemSelected(item: ShelfRowItem?) {
        // A null item passes the first test, because null != 0f is true, so the separate null
        // check is needed; an item rated 0 is ignored.
        if (item?.userRating != 0f && item != null) {
            fragment.commentViewModel().selectedItem.value = item
        }
    }

    override fun onRatingSubmitted(model: RatingModel) {
        val id = rowItem.shelfItem.id
        // A row without an id sends nothing and shows no status.
        if (id != null) {
            fragment.homeViewModel.value.reloadRatingShelves(
                Pair(id, model.rate),
                {
                    val msg = when (model.state) {
                        RatingState.POSTED -> "Successfully rated"
                        RatingState.UPDATED -> "Successfully updated rating"
                        RatingState.DELETED -> "Successfully deleted rating"
                        // NONE gives an empty message, which is still shown with the success tone.
                        RatingState.NONE -> ""
                    }
                    fragment.showStatus(msg, StatusTone.SUCCESS)
                    fragment.ratingDialog?.let {
                        // apply changes rowItem itself, so this listener's row keeps the new rate
                        // for later submissions.
                        val updated = rowItem.apply { userRating = model.rate }
                        it.ratingViewModel.shelfRowItem = updated
                        it.refresh()
                    }
                },
                { fragment.showStatus(it, StatusTone.CRITICAL) }
            )
        }
    }
}
