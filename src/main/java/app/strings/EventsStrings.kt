/*
 * Maps events screen texts to their lookup keys, read through the public key field.
 */
package app.strings

enum class EventsStrings(
    val key: String
) {
    EVENTS_TITLE("eventsTitle"),
    EVENTS_DETAIL("eventDetail"),
    EVENTS_FILTER_TITLE("eventsFilterTitle"),
    EVENTS_FILTER_BUTTON_LABEL("eventsFilterButtonLabel"),
    EVENTS_MORE_INFO("eventsMoreInfo"),

    /**
     * Separate keys hold the zero, one and other forms of the same button text.
     */
    VIEW_EVENTS_ZERO("viewEventsButtonTextZero"),
    VIEW_EVENTS_ONE("viewEventsButtonTextOne"),
    VIEW_EVENTS_OTHER("viewEventsButtonTextOther"),
    EVENT_FILTER_OPTION_CANCELLED("eventFilterCancelledOption"),
    EVENT_FILTER_OPTION_FEATURED("eventFilterFeaturedOption"),
    LOCAL_EVENTS("localEvents"),
    SEARCH_EVENTS("eventsSearch");
}
