/*
 * Forwards each call unchanged to the injected AnalyticsEngine; the log overloads differ only in
 * their parameter types.
 */
package com.bc.analytics

import com.bc.analytics.helpers.AnalyticsEngine
import com.bc.analytics.helpers.AnalyticsEnvironment

class AnalyticsManager(private val analyticsEngine: AnalyticsEngine) {

    suspend fun log(payload: Map<String, Any>, environment: AnalyticsEnvironment) {
        analyticsEngine.sendAnalyticsEvents(payload, environment)
    }

    fun logUser(id: String) {
        analyticsEngine.sendAnalyticsUser(id)
    }

    /**
     * The property argument is passed first, and the shown engine implementation treats that first
     * argument as the value.
     */
    fun log(property: String, name: String) {
        analyticsEngine.sendAnalyticsProperty(property, name)
    }

    fun log(screenName: String?, source: Any) {
        analyticsEngine.sendAnalyticsScreenName(screenName, source)
    }
}
