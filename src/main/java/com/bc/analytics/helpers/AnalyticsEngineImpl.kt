/*
 * Implements AnalyticsEngine by delegating user ID, user property and event calls to a
 * GA4MPClient, passing arguments through unchanged.
 */
package com.bc.analytics.helpers

class AnalyticsEngineImpl(private val gA4MPClient: GA4MPClient) : AnalyticsEngine {

    override fun sendAnalyticsUser(id: String) {
        gA4MPClient.setUserID(id)
    }

    /**
     * The first argument goes to setUserProperty as the value and the second as the name.
     */
    override fun sendAnalyticsProperty(value: String, name: String) {
        gA4MPClient.setUserProperty(value, name)
    }

    override fun sendAnalyticsScreenName(screenName: String?, sourceObject: Any) {
        TODO("Not yet implemented")
    }

    override fun sendAnalyticsProperties(properties: MutableMap<String, String>) {
        TODO("Not yet implemented")
    }

    /**
     * The environment is always passed explicitly, so GA4MPClient's default of LIVE is not used on
     * this path.
     */
    override suspend fun sendAnalyticsEvents(payload: Map<String, Any>, environment: AnalyticsEnvironment) {
        gA4MPClient.logEvent(payload, environment)
    }
}
