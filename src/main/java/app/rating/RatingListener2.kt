/*
 * Callback for a chosen rating and for a shelf row being deselected, which may be null.
 */
package app.rating

import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.ShelfRowItem

interface RatingListener2 {
    fun onRatingSelected(rating: RatingModel)
    fun onItemDeselected(shelfRowItem: ShelfRowItem?)
}
