/*
 * Finds the user rating view through the holder's cache and casts it to AppCompatRatingBar; the
 * cast throws if the view has another type.
 */
package com.selsanex.ui.fragments.mainfragments.home

import androidx.appcompat.widget.AppCompatRatingBar
import com.selsanex.sandiego.R

/**
 * Resets the rating bar to zero.
 */
class RatingBarResetAction(
    val holder: HomeFragment.ShelfRowViewHolder
) : () -> Unit {

    override fun invoke() {
        (holder.findCachedViewById(R.id.userRatingBar) as AppCompatRatingBar).rating = 0f
    }
}
