/*
 * Scrolls the feelings list to the row of the option read from selectedFeeling, looking up its id
 * in the adapter's feelingPositions. Nothing happens when no feeling is selected, no list has been
 * submitted or the id has no position.
 */
package app.feedback.input

import androidx.lifecycle.d
import app.ui.util.ViewUtils
import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment

class ScrollToSelectedFeelingAction(private val fragment: FeedbackInputFragment)
    : () -> Unit {
    override fun invoke() {
        val selectedId = fragment.viewModel.selectedFeeling.d()?.id
        val position = selectedId?.let { fragment.feelingsAdapter.feelingPositions?.get(it) }
        if (position != null) {
            ViewUtils.scrollToPosition(position, fragment.binding.recyclerView)
        }
    }
}
