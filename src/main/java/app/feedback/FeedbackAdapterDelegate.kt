package app.feedback

import app.recycler.Callback
import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel
import talroto.LinkItem

/** The feedback list rows' click callback: a tapped category goes to the view model; the text line does nothing. */
class FeedbackAdapterDelegate(private val viewModel: FeedbackListViewModel) : Callback<LinkItem> {
    override fun onItemClick(item: LinkItem) {
        if (item is FeedbackListEntry.FeedbackItem) viewModel.onItemSelected(item.item)
    }
}
