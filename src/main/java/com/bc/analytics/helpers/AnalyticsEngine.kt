/*
 * Contract that AnalyticsManager calls into; only event sending suspends, while user, property and
 * screen-name updates are plain calls.
 */
package com.bc.analytics.helpers

interface AnalyticsEngine {
    fun sendAnalyticsUser(id: String)
    fun sendAnalyticsProperty(property: String, name: String)
    suspend fun sendAnalyticsEvents(payload: Map<String, Any>, environment: AnalyticsEnvironment)
    fun sendAnalyticsScreenName(screenName: String?, source: Any)
    fun sendAnalyticsProperties(properties: MutableMap<String, String>)
}
