/*
 * Elapsed-time buckets chosen by RelativeTimeFormatter; each carries its whole-unit count except
 * JustNow.
 */
package app.timeago

internal sealed class TimeSpan {
    data class Minutes(val minutes: Int) : TimeSpan()

    data class Hours(val hours: Int) : TimeSpan()

    data class Days(val days: Int) : TimeSpan()

    object JustNow : TimeSpan()
}
