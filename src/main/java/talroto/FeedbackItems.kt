package talroto

import androidx.lifecycle.MutableLiveData
import app.strings.FeedbackStrings
import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel

/** A row of the feedback list: a category to send feedback about, or a line of text. */
sealed class FeedbackItem {
    /** A category: its id goes with the feedback (FeedbackRequest.category), its label heads the input screen. */
    class Link(private val category: String, private val title: String) : FeedbackItem() {
        fun id() = category
        fun label() = title
    }

    class Note(val text: String) : FeedbackItem()
}

/** Told when a row of the feedback list is tapped. */
interface FeedbackItemListener {
    fun onItemSelected(item: FeedbackItem)
}

/** The category the feedback input screen is opened for. */
data class FeedbackSelection(val category: String, val title: String)

/** What a tapped row leads to: the input screen for a category (Entry), or the text (Note). */
sealed class ListRow {
    data class Entry(val id: String, val label: String) : ListRow()
    data class Note(val text: String) : ListRow()
}

/** The list's rows, empty until loadFeedbackItems fills them. */
class ListItemsStateProvider(private val viewModel: FeedbackListViewModel) : () -> MutableLiveData<List<FeedbackItem>> {
    override fun invoke() = MutableLiveData<List<FeedbackItem>>(emptyList())
}

/** The categories feedback can be about, as category id to the key of its label. */
val FEEDBACK_CATEGORIES = listOf(
    "general" to "feedbackCategoryGeneral",
    "suggest_for_purchase" to "feedbackCategorySuggestForPurchase",
)

/** The list: the subtitle as a note, then one link per category, labelled in the library's language. */
fun FeedbackListViewModel.loadFeedbackItems() {
    listItemsState.value = listOf<FeedbackItem>(FeedbackItem.Note(repository.getString(FeedbackStrings.CATEGORIES_SUBTITLE.key))) +
        FEEDBACK_CATEGORIES.map { (id, key) -> FeedbackItem.Link(id, repository.getString(key)) }
}
