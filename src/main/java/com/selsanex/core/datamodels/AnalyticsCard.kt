/*
 * A clicked card's nullable id, type and title, compared by value.
 */
package com.selsanex.core.datamodels

data class AnalyticsCard(
    val id: String?,
    val type: String?,
    val title: String?
)
