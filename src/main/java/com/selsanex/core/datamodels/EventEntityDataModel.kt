/*
 * Holds an event as the gateway sends it and turns it into the EventsData a home row shows. Start
 * and end are parsed with a fixed US-locale pattern, then formatted in the device locale. Parse
 * failures are caught, so a bad timestamp gives null date fields rather than an exception.
 */
package com.selsanex.core.datamodels

import java.text.SimpleDateFormat
import java.util.Locale

/** An event of the dashboard's entities, as the gateway sends it (start and end as yyyy-MM-dd'T'HH:mm). */
data class EventEntityDataModel(
    val id: String?,
    val title: String?,
    val type: String?,
    val audience: String?,
    val start: String?,
    val end: String?,
    val branchLocationId: String?,
    val isVirtual: Boolean?,
    val isFeatured: Boolean?,
    val isCancelled: Boolean?,
    val seriesId: String? = null,
    val seriesTitle: String? = null,
    val registrationProvider: String? = null,
    val waitlistEnabled: Boolean? = null,
    val registrationCap: Int? = null,
    val numberRegistered: Int? = null
) {
    /** The row model; an unreadable start leaves the day, month and duration null. */
    fun mapToData(): EventsData {
        val parse = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US)
        // A null or unreadable start leaves startDate null, which nulls day, month and
        // eventDuration together.
        val startDate = start?.let { runCatching { parse.parse(it) }.getOrNull() }
        // An unreadable end only drops the " - end" tail of the duration.
        val endDate = end?.let { runCatching { parse.parse(it) }.getOrNull() }
        // Shared by start and end; with the US locale, times of 14:30 and 16:00 end the duration
        // as "2:30 PM - 4:00 PM".
        val time = SimpleDateFormat("h:mm a", Locale.getDefault())
        // A null id becomes an empty eventID; branchName and the accessibility label stay null for
        // the caller to fill.
        return EventsData(
            eventID = id.orEmpty(),
            title = title,
            branchId = branchLocationId,
            isVirtual = isVirtual,
            isFeatured = isFeatured,
            isCancelled = isCancelled,
            day = startDate?.let { SimpleDateFormat("d", Locale.getDefault()).format(it) },
            month = startDate?.let { SimpleDateFormat("MMM", Locale.getDefault()).format(it) },
            eventDuration = startDate?.let { s ->
                SimpleDateFormat("EEEE, MMMM d, ", Locale.getDefault()).format(s) + time.format(s) +
                    (endDate?.let { " - " + time.format(it) } ?: "")
            },
            seriesId = seriesId,
            seriesTitle = seriesTitle,
            seriesRegistrationProvider = registrationProvider,
            seriesWaitlistEnabled = waitlistEnabled,
            seriesRegistrationCap = registrationCap,
            numberRegistered = numberRegistered
        )
    }
}
