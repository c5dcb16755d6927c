package app.rating

import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.ShelfRowItem

/** What a rating row reports: a shelf row picked for rating, and a rating chosen for it. */
interface RatingCallback {
    fun onItemSelected(item: ShelfRowItem?)
    fun onRatingSubmitted(model: RatingModel)
}
