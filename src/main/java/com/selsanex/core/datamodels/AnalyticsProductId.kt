package com.selsanex.core.datamodels

/**
 * The product the analytics events come from.
 */
enum class AnalyticsProductId(val value: String) {
    APPS_ANDROID("apps-android")
}
