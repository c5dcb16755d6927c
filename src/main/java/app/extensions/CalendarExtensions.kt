package app.extensions

import java.util.Calendar
import java.util.Locale

/** The Calendar weekday constant of a US English day name ("Monday" gives Calendar.MONDAY); null if none. */
fun String.getCalendarConstant(): Int? =
    Calendar.getInstance().getDisplayNames(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US)
        ?.entries?.firstOrNull { it.key.equals(this, ignoreCase = true) }?.value
