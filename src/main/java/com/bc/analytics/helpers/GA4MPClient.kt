package com.bc.analytics.helpers

interface GA4MPClient {
    fun setUserProperty(property: String, value: String)
    /**
     * Callers that leave out environment get AnalyticsEnvironment.LIVE.
     */
    suspend fun logEvent(payload: Map<String, Any>, environment: AnalyticsEnvironment = AnalyticsEnvironment.LIVE)
    fun setUserID(deviceId: String)
    fun setDeviceID(deviceId: String)
    fun setEventEntities(eventEntities: Map<String, Any>)
    fun setDefaultEventParameters(parameters: Map<String, String>)
    fun setUserLoggedIn(loggedIn: Boolean)
    fun setAnalyticsCollectionEnabled(enabled: Boolean)
    fun resetAnalyticsData()
}
