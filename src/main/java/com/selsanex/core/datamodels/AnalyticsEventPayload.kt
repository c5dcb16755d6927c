package com.selsanex.core.datamodels

/**
 * The body sent to the analytics collector: the GA client id, the user's encoded id and the
 * events.
 */
class AnalyticsEventPayload(
    client_id: String,
    encoded_id: String?,
    app_events: List<Map<String, Any?>>
) {
    val clientId: String = client_id
    val userId: String? = encoded_id
    val events: List<Map<String, Any?>> = app_events
}
