package app.search

import android.view.View

/**
 * Switches the search type to events from the radio button.
 */
class EventsRadioClickListener(private val sheet: SearchTypeSheet) : (View) -> Unit {
    /**
     * Same effect as EventsClickListener; this one is attached to binding.W.
     */
    override fun invoke(view: View) = sheet.changeSearch(SearchType.EVENTS)
}
