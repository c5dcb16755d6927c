package app.rating

import androidx.lifecycle.MutableLiveData
import app.bib.coroutines.BibManagerImpl
import app.bib.coroutines.UpdateToPrivateCommentSuspend
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.ShelfItemRequest
import com.selsanex.ui.viewhelpers.RatingCommentViewModel

@Suppress("UNCHECKED_CAST")
suspend fun setCommentToPrivateCoroutine(
    viewModel: RatingCommentViewModel,
    request: ShelfItemRequest
) {
    // bibRepository must be a BibManagerImpl, or this cast throws. Unlike submit, this function
    // sets no busy flag.
    val outcome = (viewModel.bibRepository as BibManagerImpl)
        .execute(UpdateToPrivateCommentSuspend(viewModel.bibRepository, request))
    when (outcome) {
        is Outcome.Error -> (viewModel.errorMessage as MutableLiveData<Any?>).value = outcome.value
        is Outcome.Success -> (viewModel.privateResult as MutableLiveData<Any?>).value = outcome.value
    }
}

/** The private-comment switch's request as a coroutine block (RatingCommentObserver launches it). */
class SetCommentPrivateCoroutine(
    private val viewModel: RatingCommentViewModel,
    private val request: ShelfItemRequest,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = setCommentToPrivateCoroutine(viewModel, request)
}
