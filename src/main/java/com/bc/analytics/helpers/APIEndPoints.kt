package com.bc.analytics.helpers

object APIEndPoints {
    /** The collector of the analytics events: the analytics.url system property when set, else the placeholder host (as the gateway hosts are). */
    fun baseURL(): String = System.getProperty("analytics.url") ?: "https://analytics.example/"
}
