/*
 * Orders ratings by id in ascending order; compareValues puts any null id first.
 */
package app.rating

import com.selsanex.core.datamodels.RatingModel

class RatingIdComparator : Comparator<RatingModel> {
    override fun compare(a: RatingModel, b: RatingModel): Int =
        compareValues(a.id, b.id)
}
