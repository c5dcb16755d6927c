package com.bc.analytics.helpers

object APIEndPoints {
    /** The collector of the analytics events: the analytics.url system property when set, else GA4's. */
    fun baseURL(): String = System.getProperty("analytics.url") ?: "https://www.google-analytics.com/"
}
