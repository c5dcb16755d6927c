package com.selsanex.core.datamodels

/**
 * One browse category: type decides whether a tap searches, opens a web view or the browser.
 */
data class SearchCategory(
    val title: String,
    val type: CategoryType,
    val url: String
)
