/*
 * Turns the update time of a system message into a short label relative to now. The elapsed
 * milliseconds are sorted into a TimeSpan bucket. Each bucket picks a singular/plural pair of
 * string keys for the translator, except JustNow, which uses a single string. Ages over seven
 * days, update times in the future and anything else without a bucket fall back to a fixed "MMM d,
 * yyyy" date in the given locale.
 */
package app.timeago

import app.features.CountCategory
import app.features.Translator
import app.strings.GeneralStrings
import com.selsanex.core.datamodels.SystemMessageData
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.utils.toSimpleDateFormat

class RelativeTimeFormatter(
    stringsDataSource: Translator,
    locale: Locale
) {
    private val translator = stringsDataSource
    /**
     * Built once per formatter, so the date locale is fixed at construction; it is used only when
     * no relative bucket applies.
     */
    private val dateFormat = "MMM d, yyyy".toSimpleDateFormat(locale)

    /**
     * Formats relative time with the following rules:
     * - < 1 minute -> "just now" string
     * - < 1 hour -> minutes count string
     * - < 1 day -> hours count string
     * - <= 7 days -> days count string
     * - otherwise -> "MMM d, yyyy"
     * Returns null when the data has no update time.
     */
    fun formatUpdatedAgo(data: SystemMessageData): String? {
        val nowDate = Date()

        val updatedDate = data.updatedDateTime ?: return null
        // Negative when the update time lies after the current clock; the check below sends that
        // case to the date fallback.
        val differenceInMilliseconds = nowDate.time - updatedDate.time
        val timeSpan = if (differenceInMilliseconds < 0) {
            null
        } else {
            // Each conversion truncates to whole units, so 90 minutes (5,400,000 ms) gives minutes
            // 90, hours 1, days 0 and lands in Hours(1).
            val days = TimeUnit.MILLISECONDS.toDays(differenceInMilliseconds)
            val hours = TimeUnit.MILLISECONDS.toHours(differenceInMilliseconds)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMilliseconds)
            // Order matters: each branch runs only after the smaller units have failed, which
            // keeps Minutes below 60 and Hours below 24. Exactly 7 whole days still counts as
            // Days(7), while 8 days goes to the date.
            when {
                minutes < 1 -> TimeSpan.JustNow
                hours < 1 -> TimeSpan.Minutes(minutes.toInt())
                days < 1 -> TimeSpan.Hours(hours.toInt())
                days <= 7 -> TimeSpan.Days(days.toInt())
                else -> null
            }
        }

        // A null span (a future time or older than 7 days) skips the translator and formats the
        // date instead.
        return timeSpan?.let {
            when (it) {
                is TimeSpan.Days ->
                    translator.formatCountString(
                        hashMapOf(
                            CountCategory.ONE to GeneralStrings.DAYS_ONE.key,
                            CountCategory.OTHER to GeneralStrings.DAYS_MANY.key
                        ),
                        it.days
                    )

                is TimeSpan.Hours ->
                    translator.formatCountString(
                        hashMapOf(
                            CountCategory.ONE to GeneralStrings.HOURS_ONE.key,
                            CountCategory.OTHER to GeneralStrings.HOURS_MANY.key
                        ),
                        it.hours
                    )

                is TimeSpan.Minutes ->
                    translator.formatCountString(
                        hashMapOf(
                            CountCategory.ONE to GeneralStrings.MINUTE_ONE.key,
                            CountCategory.OTHER to GeneralStrings.MINUTE_MANY.key
                        ),
                        it.minutes
                    )

                TimeSpan.JustNow -> translator.getStringOrPlaceholder(GeneralStrings.JUST_NOW.key)
            }
        } ?: dateFormat.format(updatedDate)
    }
}
