package talroto

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R

/** From the feedback list to the input screen for a category (FeedbackInputFragmentArgs: presenter, category, title). */
data class ToFeedbackInput(val presenter: Presenter, val category: String, val title: String) : NavDirections {
    override val actionId: Int = R.id.to_feedbackInput
    override val arguments get() = bundleOf("presenter" to presenter, "category" to category, "title" to title)
}
