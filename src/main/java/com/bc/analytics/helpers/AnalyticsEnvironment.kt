package com.bc.analytics.helpers

/**
 * Where analytics events are sent.
 */
enum class AnalyticsEnvironment {
    LIVE
}
