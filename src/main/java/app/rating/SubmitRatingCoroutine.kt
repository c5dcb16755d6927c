/*
 * Submits a comment request through the bib manager with isSubmitting set to true around the call,
 * then routes an Error value to errorMessage and a Success value to submitResult.
 */
package app.rating

import androidx.lifecycle.MutableLiveData
import app.bib.coroutines.BibManagerImpl
import app.bib.coroutines.CommentSuspend
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.CommentRequest
import com.selsanex.ui.viewhelpers.RatingCommentViewModel

@Suppress("UNCHECKED_CAST")
suspend fun submitRatingCoroutine(
    viewModel: RatingCommentViewModel,
    request: CommentRequest
) {
    viewModel.isSubmitting.value = true
    val outcome = (viewModel.bibRepository as BibManagerImpl)
        .execute(CommentSuspend(viewModel.bibRepository, request)::invoke)
    when (outcome) {
        is Outcome.Error -> (viewModel.errorMessage as MutableLiveData<Any?>).value = outcome.value
        is Outcome.Success -> (viewModel.submitResult as MutableLiveData<Any?>).value = outcome.value
        else -> Unit
    }
    // Reset only when execute returns; an exception from execute or from the cast ends the
    // function before this line, leaving isSubmitting true.
    viewModel.isSubmitting.value = false
}
