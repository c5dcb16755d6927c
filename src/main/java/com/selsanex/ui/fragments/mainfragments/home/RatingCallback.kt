/*
 * Reacts to rating events from a shelf row. A submitted rating reloads the rating shelves with the
 * item's id and new rate. It then shows a success or error message and, when a navigation
 * coordinator exists, pushes the updated item into it and refreshes it. Selecting an item may open
 * the comment dialog.
 */
package com.selsanex.ui.fragments.mainfragments.home

import app.home.ToRatingCommentDialogFragment
import app.rating.RatingCallback as RatingListener
import app.ui.util.StatusTone
import app.ui.util.ViewUtils
import com.selsanex.core.datamodels.Permission
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.RatingState
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.helpers.Presenter
import extensions.navigate as navigateTo

class RatingCallback(private val item: ShelfRowItem, private val holder: HomeFragment.ShelfRowViewHolder, private val fragment: HomeFragment) : RatingListener {
    override fun onRatingSubmitted(ratingModel: RatingModel) {
        item.shelfItem.id?.let { id ->
            fragment.homeViewModel.reloadRatingShelves(
                Pair(id, ratingModel.rate),
                onComplete = {
                    val messageId = when (ratingModel.state) {
                        RatingState.POSTED -> "Successfully rated"
                        RatingState.UPDATED -> "Successfully updated rating"
                        RatingState.DELETED -> "Successfully deleted rating"
                        RatingState.NONE -> ""
                    }
                    fragment.binding?.root?.let { root ->
                        ViewUtils.showMessage(root, messageId, StatusTone.SUCCESS)
                    }
                    fragment.navigationCoordinator?.let { nc ->
                        item.userRating = ratingModel.rate
                        // The new rate is written to the item before it is handed to the
                        // coordinator, so the refresh shows the submitted value.
                        nc.viewModel.shelfRowItem = item
                        nc.refresh()
                    }
                },
                onError = { error ->
                    fragment.binding?.root?.let { root ->
                        ViewUtils.showMessage(root, error, StatusTone.CRITICAL)
                    }
                }
            )
        }
    }

    override fun onItemSelected(shelfItem: ShelfRowItem?) {
        val permissions = fragment.sharedPreferenceStorage.currentUserPermissions
        // The dialog opens only when the user has the free-text permission, the item has no
        // comment and its rating is nonzero. A 4-star rating without a comment prompts, but a
        // rating of 0 does not. A null item passes this check, but the let below skips it.
        if (permissions?.contains(Permission.UGC_FREE_TEXT) == true && shelfItem?.comment == null && shelfItem?.userRating != 0f) {
            shelfItem?.let { item ->
                fragment.navigateTo(ToRatingCommentDialogFragment(item, Presenter.HOME))
            }
        }
    }
}
