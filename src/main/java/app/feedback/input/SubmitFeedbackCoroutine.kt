/*
 * Sends one feedback request through the repository, passing true and then false to isLoading
 * around it. Both success variants lead to feedbackSubmitted with an Event wrapping Unit, and an
 * Error leads to error with its value.
 */
package app.feedback.input

import androidx.lifecycle.j
import events.Event
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel

suspend fun submitFeedbackCoroutine(viewModel: FeedbackInputViewModel, payload: FeedbackRequest) {
    viewModel.isLoading.j(true)
    val result = viewModel.feedbackRepository.submitFeedback(payload)
    when (result) {
        // The gateway answers a sent feedback with no body.
        is Outcome.Success, Outcome.SuccessWithNoResponseBody -> viewModel.feedbackSubmitted.j(Event(Unit))
        is Outcome.Error -> viewModel.error.j(result.value)
    }
    // This runs after either branch, so isLoading gets false on success and on error alike.
    viewModel.isLoading.j(false)
}
