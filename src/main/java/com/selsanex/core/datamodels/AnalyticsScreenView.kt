/*
 * Holds one screen-view analytics event and flattens it into a string map with snake_case keys.
 * The secondary constructor fixes debugMode to true. toMap passes the map, whose nullable fields
 * may still be null, through toNotNullMap to get a Map<String, String>.
 */
package com.selsanex.core.datamodels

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
     * A page view as SharedViewModel.trackPage builds it: the previous screen is the referrer, the
     * sequence number goes in the engagement time.
     */
    constructor(
        page_location: String?, page_previous_location_id: String?, page_title: String?, user_login_status: String?,
        app_name: String?, product_id: String, product_version: String, sequence_number: String,
    ) : this(page_location, page_previous_location_id, page_title, true, user_login_status, app_name, product_id, product_version, sequence_number)

     /**
      * debugMode becomes the text "true" or "false"; engagementTime goes out under
      * "engagement_time_msec", which holds the sequence number when built by the secondary
      * constructor.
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
