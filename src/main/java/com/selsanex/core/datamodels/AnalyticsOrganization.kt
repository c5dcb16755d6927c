/*
 * Immutable value holder for one non-null subdomain string, compared by value.
 */
package com.selsanex.core.datamodels

data class AnalyticsOrganization(
    val subdomain: String
)
