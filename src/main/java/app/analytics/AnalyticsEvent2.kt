package app.analytics

/**
 * The screens' own analytics events (a sheet opened …).
 */
enum class AnalyticsEvent2 {
    ACTION_SHEET_OPENED
}
