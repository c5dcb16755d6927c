package analytics

/** A user-interface event the screens report (AnalyticsTracker.track): a sheet opened, a checkout failed. */
enum class AnalyticsEvent2(val value: String) {
    ACTION_SHEET_OPENED("action_sheet_opened"),
    CHECKOUT_FAILURE("checkout_failure")
}
