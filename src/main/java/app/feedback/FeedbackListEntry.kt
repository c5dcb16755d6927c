package app.feedback

import talroto.LinkItem

/**
 * The feedback list's rows as the shared link rows (ItemAdapter, item_link_row) show them: a category
 * to send feedback about, or the line of text above them.
 */
sealed class FeedbackListEntry : LinkItem {
    data class FeedbackItem(val item: talroto.FeedbackItem.Link) : FeedbackListEntry() {
        override fun title() = item.label()
        override fun link() = item.id()
    }

    data class FeedbackEmpty(val text: String) : FeedbackListEntry() {
        override fun title() = text
        override fun link() = ""
    }

    companion object {
        /** The view model's items (FeedbackListViewModel.listItemsState) as rows. */
        @JvmStatic
        fun entriesOf(items: List<talroto.FeedbackItem>?): List<FeedbackListEntry> = items.orEmpty().map {
            when (it) {
                is talroto.FeedbackItem.Link -> FeedbackItem(it)
                is talroto.FeedbackItem.Note -> FeedbackEmpty(it.text)
            }
        }
    }
}
