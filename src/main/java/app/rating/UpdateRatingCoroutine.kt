/*
 * Suspendable action that sends the comment and converted star rating through
 * repository.updateRating and records the outcome in the view model.
 */
package app.rating

import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.RatingState
import com.selsanex.ui.viewhelpers.RatingViewModel

class UpdateRatingCoroutine(
    private val viewModel: RatingViewModel,
    private val comment: String,
    private val rating: RatingModel
) {
    suspend operator fun invoke() {
        // Outcomes other than Success or Error leave the view model unchanged.
        when (viewModel.repository.updateRating(comment, rating.convertStarsRatingToRating())) {
            is Outcome.Success -> {
                // The state is set before publishing, so observers of mutableRating see UPDATED.
                rating.state = RatingState.UPDATED
                viewModel.mutableRating.value = rating
            }
            is Outcome.Error -> viewModel.mutableText.value = "Failed to update rating"
            else -> Unit
        }
    }
}
