package com.selsanex.core.datamodels

/**
 * Every field but userId defaults to null, so callers set only what a request uses.
 */
data class ShelvesRequest(
    val userId: String,
    val shelfItemId: String? = null,
    val shelfName: String? = null,
    val shelf: String? = null,
    val shelfItemIds: List<String>? = null,
    val metadataIds: List<String>? = null,
    val privateItem: Boolean? = null
)
