/*
 * Suspendable action that sends the comment and converted star rating to the view model's
 * repository and records the outcome in the view model.
 */
package app.rating

import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.RatingState
import com.selsanex.ui.viewhelpers.RatingViewModel

class PostRatingCoroutine(
    private val viewModel: RatingViewModel,
    private val comment: String,
    private val rating: RatingModel
) {
    suspend operator fun invoke() {
        when (viewModel.repository.rate(comment, rating.convertStarsRatingToRating())) {
            is Outcome.Success -> {
                // The state is set before publishing, so the published model already reads POSTED.
                rating.state = RatingState.POSTED
                viewModel.mutableSelectedRating.value = rating
            }
            is Outcome.Error -> viewModel.mutableTitle.value = "Failed to post rating"
            else -> Unit
        }
    }
}
