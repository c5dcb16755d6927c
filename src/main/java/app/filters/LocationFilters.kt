package app.filters

import com.selsanex.core.datamodels.EventsData
import com.selsanex.core.datamodels.LocationData

/**
 * The rows of the location screens' lists (location detail, other locations, events by location),
 * one class each, so each list adapter picks its rows by class.
 */
class LocationFilters {
    sealed class Filters {
        /** Another location of the library; a tap opens it. */
        data class OtherLocation(val id: String?, val location: LocationData) : Filters()

        /** A location's opening hours today, as text. */
        data class TodayHours(val id: String?, val hours: String) : Filters()

        /** The events of a location's section. */
        data class EventsSection(val data: Events) : Filters()

        /** A contact row of a location's detail (phone, e-mail, web); a tap opens it. */
        data class ContactItem(val contact: String, val contentDescription: String? = null) : Filters()

        /** One line of a location's weekly hours: the day and its hours. */
        data class HoursItem(val hours: Pair<String, String>) : Filters()

        /** A note under a location's details (closures, special hours). */
        data class NoteItem(val note: String) : Filters()

        /** A section heading of a location's detail. */
        data class HeadingItem(val heading: String) : Filters()

        /** A row with a title and a subtitle (TitleSubtitleBinding). */
        class FilterItem(@JvmField val title: String?, @JvmField val subtitle: String?) : Filters()
    }

    /** The events an events section shows. */
    data class Events(val list: List<EventsData>)
}
