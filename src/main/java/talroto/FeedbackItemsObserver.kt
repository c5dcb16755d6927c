package talroto

import com.selsanex.ui.fragments.feedback.list.FeedbackListFragment
import com.selsanex.helpers.Presenter
import extensions.navigate

/** A tapped category opens the feedback input for it; a line of text leads nowhere. */
class FeedbackItemsObserver(private val fragment: FeedbackListFragment) : (ListRow) -> Unit {
    override fun invoke(row: ListRow) {
        if (row is ListRow.Entry) fragment.navigate(ToFeedbackInput(Presenter.FEEDBACK_LIST, row.id, row.label))
    }
}
