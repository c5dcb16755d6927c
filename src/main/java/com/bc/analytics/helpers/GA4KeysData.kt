/*
 * Holds the API secret and measurement ID, either of which may be null.
 */
package com.bc.analytics.helpers

data class GA4KeysData(val apiSecret: String?, val measurementId: String?)
