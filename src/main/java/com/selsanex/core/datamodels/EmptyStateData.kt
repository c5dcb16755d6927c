package com.selsanex.core.datamodels

/** What a home dashboard section shows when it has no items (string keys). */
data class EmptyStateData(
    val emptyAPITitle: String? = null,
    val fallbackTitle: String? = null,
    val title: String? = null,
    val description: String? = null
) {
    val subTitle get() = description
}
