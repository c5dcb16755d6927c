package app.feedback.input

import android.view.View
import app.dashboard.ListingHolder
import app.filters.LocationFilters
import app.savedsearch.SavedSearchAdapter
import app.savedsearch.SavedSearchViewHolder

/**
 * A row's click, for the rows of several lists: [index] names the action. 0: a feeling row hands
 * its [option] to [listener]; 1: another location's row, 2: a saved search's row, each hands its
 * item to its holder's callback (a null callback leaves the click unhandled).
 */
class ActionClickListener(
    private val listener: Any,
    private val index: Int,
    private val option: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            1 -> (listener as ListingHolder).clickListener?.onItemClick(option as LocationFilters.Filters.OtherLocation)
            2 -> (listener as SavedSearchViewHolder).listener?.onItemClick(option as SavedSearchAdapter.Entries.SearchItem)
            else -> (listener as FeelingSelectionListener).onFeelingSelected(option as FeedbackFeelingOption)
        }
    }
}
