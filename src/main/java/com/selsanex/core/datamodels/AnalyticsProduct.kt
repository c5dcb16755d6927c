/*
 * Immutable value pair of a product id and version, both non-null.
 */
package com.selsanex.core.datamodels

data class AnalyticsProduct(
    val id: String,
    val version: String
)
