/*
 * Packages a comment submission as a suspending function of a CoroutineScope that a launcher can
 * run.
 */
package ratings

import app.rating.submitRatingCoroutine
import com.selsanex.core.datamodels.requestmodel.CommentRequest
import com.selsanex.ui.viewhelpers.RatingCommentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The comment's submission as a coroutine block (RatingCommentBinding launches it on save). */
class SubmitCommentTask(
    private val viewModel: RatingCommentViewModel,
    private val request: CommentRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and submitRatingCoroutine does the work with the stored view model and
     * request.
     */
    override suspend fun invoke(scope: CoroutineScope) = submitRatingCoroutine(viewModel, request)
}
