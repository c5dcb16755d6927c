package com.selsanex.core.datamodels

/**
 * debugMode defaults to true, so a caller must pass false explicitly.
 */
data class AnalyticsScreenView(
    val pageLocation: String?,
    val pageReferrer: String?,
    val pageTitle: String?,
    val debugMode: Boolean = true,
    val userType: String?,
    val subdomain: String?,
    val productId: String,
    val productVersion: String,
    val engagementTime: String
) {
     /**
      * The keys are fixed snake_case names, and debugMode is sent as the text "true" or "false".
      */
     fun toMap(): Map<String, String> {
        return mapOf(
            "page_location" to pageLocation,
            "page_referrer" to pageReferrer,
            "page_title" to pageTitle,
            "debug_mode" to if (debugMode) "true" else "false",
            "user_type" to userType,
            "subdomain" to subdomain,
            "product_id" to productId,
            "product_version" to productVersion,
            "engagement_time_msec" to engagementTime
        ).toNotNullMap()
    }
}
