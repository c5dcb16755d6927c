/*
 * Deletes a rating through the view model's repository and reports back through the view model's
 * live data. On success it publishes the deleted model, and on failure it sets an error message.
 */
package app.rating

import app.bib.coroutines.BibManagerImpl
import app.bib.coroutines.DeleteRatingSuspend
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.RatingState
import com.selsanex.ui.viewhelpers.RatingViewModel

suspend fun deleteRatingJob(viewModel: RatingViewModel, postRate: String, deletedRating: RatingModel) {

    // The repository must be a BibManagerImpl; any other type makes this cast throw.
    val bibManager = viewModel.repository as BibManagerImpl
     val deleteRateJobResult = bibManager.execute(dataCall = DeleteRatingSuspend(bibManager,postRate)::invoke,sessionManager = bibManager.userSessionManager)
    when(deleteRateJobResult) {
        // A delete answers with no body.
        is Outcome.Success, Outcome.SuccessWithNoResponseBody -> {
            // The state is set on the caller's own model before it is published, so observers see
            // it marked deleted.
            deletedRating.state = RatingState.DELETED
            viewModel.deletedRating.value = deletedRating
        }
        is Outcome.Error -> viewModel.deleteRatingError.value = "Post rate is failed"
    }
}
