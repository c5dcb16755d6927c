package app.search

import android.view.View

/**
 * Switches the search type to events.
 */
class EventsClickListener(private val sheet: SearchTypeSheet) : (View) -> Unit {
    /**
     * Same effect as EventsRadioClickListener; this one is attached to binding.V.
     */
    override fun invoke(view: View) = sheet.changeSearch(SearchType.EVENTS)
}
