package com.selsanex.core.datamodels

/**
 * Every field defaults to null, so callers set only what a request uses.
 */
data class ShelvesRequest(
    val userId: String? = null,
    val accountId: String? = null,
    val listId: String? = null,
    val shelfItemRefs: List<String>? = null,
    val shelfIsPublic: Boolean? = null,
    val shelfItemId: String? = null,
    val shelfName: String? = null,
    val shelf: String? = null,
    val shelfItemIds: List<String>? = null,
    val metadataIds: List<String>? = null,
    val privateItem: Boolean? = null
)
