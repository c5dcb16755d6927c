/*
 * Click action for one event row that calls the section's navigator with the events flow, the
 * events title key and the event's ID under "eventId". The clicked view is not read.
 */
package app.dashboard

import android.view.View
import com.selsanex.core.datamodels.EventsData
import com.selsanex.helpers.Arguments
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.strings.EventsStrings

class EventDetailClickListener(
    private val section: EventsLocationDelegate,
    private val event: EventsData
) : (View) -> Unit {
    override fun invoke(v: View) {
        section.navigator(
            NavigationFlow.EVENTS,
            EventsStrings.EVENTS_TITLE.key,
            Arguments(
                hashMapOf("eventId" to event.eventID)
            )
        )
    }
}
