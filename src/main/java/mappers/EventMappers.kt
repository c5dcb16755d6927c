package mappers

import android.graphics.Color
import builders.joinToDescription
import com.selsanex.core.datamodels.EventStatus
import com.selsanex.core.datamodels.EventsData
import app.strings.HomeStrings
import app.features.Translator

fun eventStatus(event: EventsData): EventStatus = when {
    event.isCancelled == true -> EventStatus.CANCELLED
    event.isFeatured == true -> EventStatus.FEATURED
    else -> EventStatus.NONE
}

/** The library's brand colour ("#RRGGBB"), or null when it can't be read. */
fun parseBrandColor(color: String): Int? = runCatching { Color.parseColor(color) }.getOrNull()

/** What a screen reader says for an event row: its tag, title, branch and time. */
fun eventAccessibilityDescription(event: EventsData, strings: Translator): String {
    val tag = when (eventStatus(event)) {
        EventStatus.CANCELLED -> strings.getString(HomeStrings.CANCELLED_TITLE.key)
        EventStatus.FEATURED -> strings.getString(HomeStrings.FEATURED_TITLE.key)
        EventStatus.NONE -> null
    }
    return listOf(tag, event.analyticsTitleAccessibilityLabel ?: event.title, event.branchName, event.eventDuration).joinToDescription()
}
