/*
 * Client contract for logging events and setting user ID, device ID, user properties, default
 * parameters and collection state; logEvent targets LIVE unless another environment is passed.
 */
package com.bc.analytics.helpers

interface GA4MPClient {
    fun setUserProperty(value: String?, name: String)
    suspend fun logEvent(payload: Map<String, Any>, environment: AnalyticsEnvironment = AnalyticsEnvironment.LIVE)
    fun setUserID(userID: String?)
    fun setDeviceID(deviceId: String)
    fun setEventEntities(entityParameters: Map<String, Any>?)
    fun setDefaultEventParameters(parameter: Map<String, String?>?)
    fun setUserLoggedIn(loggedIn: Boolean)
    fun setAnalyticsCollectionEnabled(enabled: Boolean)
    fun resetAnalyticsData()
}
