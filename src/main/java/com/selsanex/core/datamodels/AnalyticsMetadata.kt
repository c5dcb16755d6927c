/*
 * Immutable holder for three nullable analytics metadata strings.
 */
package com.selsanex.core.datamodels

data class AnalyticsMetadata(
    val categoryType: String?,
    val value: String?,
    val enrichmentProvider: String?
)
