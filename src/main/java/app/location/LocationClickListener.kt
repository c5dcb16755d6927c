package app.location

import android.view.View
import app.dashboard.EventsLocationHolder
import app.filters.LocationFilters

/**
 * A contact row's tap: reports the row bound at bind time to the holder's callback ([action] is
 * the row kind's number, 2 for contact rows); a null callback leaves it unhandled.
 */
class LocationClickListener(
    private val holder: EventsLocationHolder,
    private val action: Int,
    private val item: LocationFilters.Filters.ContactItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.clickListener?.onItemClick(item)
    }
}
