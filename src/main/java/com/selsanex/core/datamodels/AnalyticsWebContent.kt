/*
 * Clicked web content's nullable id, type and title, compared by value.
 */
package com.selsanex.core.datamodels

data class AnalyticsWebContent(
    val id: String?,
    val type: String?,
    val title: String?
)
