/*
 * Opens the rating sheet for a shelf-row item. The sheet gets the item and a RatingCallback bound
 * to the same item, holder and fragment. It is then stored as the fragment's navigationCoordinator
 * and shown through the parent fragment manager with no tag.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.ShelfRowItem
import app.rating.RatingSheetFragment as RatingDialogFragment

class ShelfRowDialogAction(
    val holder: HomeFragment.ShelfRowViewHolder,
    val item: ShelfRowItem
) : (View) -> Unit {

    override fun invoke(view: View) {
        val item = item
        val dialog = RatingDialogFragment().apply {
            shelfRowItem = item
            ratingCallback = RatingCallback(
                item = item,
                holder = holder,
                fragment = holder.fragment
            )
        }
        holder.fragment.navigationCoordinator = dialog
        dialog.show(holder.fragment.parentFragmentManager, null)
    }
}
