package com.selsanex.core.datamodels

/**
 * The GA4 event names the app sends; toString gives the name as sent.
 */
enum class AnalyticsEventNameOneOf(private val value: String) {
    PAGE_VIEW("page_view"),
    BC_CONTENT_CLICK("bc_content_click");

    override fun toString(): String = value
}
