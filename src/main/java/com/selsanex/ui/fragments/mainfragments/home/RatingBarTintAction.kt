/*
 * Tints the shelf row's user rating bar dark grey by setting the color on its current drawable.
 * When the bar has no current drawable, nothing is tinted.
 */
package com.selsanex.ui.fragments.mainfragments.home

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import com.selsanex.sandiego.R

class RatingBarTintAction(
    val holder: HomeFragment.ShelfRowViewHolder
) : () -> Unit {

    override fun invoke() {
        val ratingBar = holder
            .findCachedViewById(R.id.userRatingBar) as AppCompatRatingBar
        ratingBar.currentDrawable?.setTint(ContextCompat.getColor(ratingBar.context, R.color.colorGenericDarkGrey))
    }
}
