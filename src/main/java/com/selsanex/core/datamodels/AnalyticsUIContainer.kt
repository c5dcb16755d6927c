/*
 * A clicked element's container type, title and component type, compared by value.
 */
package com.selsanex.core.datamodels

data class AnalyticsUIContainer(
    val type: String?,
    val title: String?,
    val componentType: String?
)
