/*
 * Ignores its Unit input and navigates the fragment to the success destination, tagged with
 * Presenter.FEEDBACK_INPUT.
 */
package app.feedback.input

import extensions.navigate
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment

class OpenFeedbackInputHandler(private val fragment: FeedbackInputFragment)
    : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.navigate(ToFeedbackInputSuccess(Presenter.FEEDBACK_INPUT))
    }
}
