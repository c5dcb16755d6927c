package com.selsanex.core.datamodels

/**
 * One GA4 event: its name (event_name_one_of) and its parameters (for a page view, the screen
 * view's).
 */
class AnalyticsEvent(
    event_name_one_of: String,
    screen_view: Map<String, Any?>
) {
    val name: String = event_name_one_of
    val params: Map<String, Any?> = screen_view
}
