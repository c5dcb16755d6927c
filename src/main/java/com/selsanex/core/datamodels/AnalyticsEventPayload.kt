package com.selsanex.core.datamodels

/**
 * The body sent to the analytics collector.
 */
data class AnalyticsEventPayload(
    val clientId: String,
    val userId: String?,
    val events: List<Map<String, Any?>>
)
