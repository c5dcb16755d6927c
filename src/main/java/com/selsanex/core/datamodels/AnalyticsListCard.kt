/*
 * A clicked list's nullable id, purpose, title and visibility, compared by value.
 */
package com.selsanex.core.datamodels

data class AnalyticsListCard(
    val id: String?,
    val purpose: String?,
    val title: String?,
    val visibility: String?
)
