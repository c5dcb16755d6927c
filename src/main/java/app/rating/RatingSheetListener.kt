/*
 * Turns a rating submitted from the sheet into a server call: post, update or delete. The call is
 * chosen by comparing the submitted model's position with the view model's selectedIndex, and each
 * call is launched on viewModelScope.
 */
package app.rating

import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.ui.viewhelpers.RatingViewModel
import kotlinx.coroutines.launch

class RatingSheetListener(val frag: RatingSheetFragment): RatingCallback {
    override fun onRatingSubmitted(rating: RatingModel) {
        val theViewModel: RatingViewModel = frag.viewModel
            val ratings = (theViewModel.mutableRatings.value ?: emptyList()).toMutableList()
            val idx = ratings.indexOfFirst { it.id == rating.id }
            // Submitting the rating already at selectedIndex does nothing; the list copy is used
            // only for this index lookup.
            if (idx != theViewModel.selectedIndex) {
                val metadataId =
                    theViewModel.shelfRow.value?.shelfItem?.metadataId
                // Index 10: no rating stored yet, so a new one is posted
                if (theViewModel.selectedIndex == 10) {
                    // Worked case: with selectedIndex 10, a rate of 3f is posted, while 0f sets
                    // postRatingError because there is nothing to delete.
                    if (rating.rate != 0f) {
                        // With no metadata id on the shelf row, nothing is sent and no error is
                        // set.
                        metadataId?.let { postRate ->
                            theViewModel.viewModelScope.launch {
                                PostRatingCoroutine(theViewModel, postRate, rating)()
                            }
                        }
                    } else {
                        theViewModel.postRatingError.value = "Failed to post rating"
                    }
                } else {
                    // With a rating already stored, a rate of 0f deletes it and any other rate
                    // updates it.
                    if (rating.rate == 0f) {
                        metadataId?.let {rate ->
                            theViewModel.viewModelScope.launch {
                                deleteRatingJob(theViewModel, rate, rating)
                            }
                        }
                    } else {
                        metadataId?.let {updateRate ->

                            theViewModel.viewModelScope.launch {
                                UpdateRatingCoroutine(theViewModel, updateRate, rating)()
                            }
                        }
                    }
                }
            }
        }
    override fun onItemSelected(gatewayItem: ShelfRowItem?) {
    }

}
