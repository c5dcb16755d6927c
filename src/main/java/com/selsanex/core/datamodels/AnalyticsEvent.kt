package com.selsanex.core.datamodels

/**
 * One GA4 event: its name and its parameters.
 */
data class AnalyticsEvent(
    val name: String,
    val params: Map<String, Any?>
)
