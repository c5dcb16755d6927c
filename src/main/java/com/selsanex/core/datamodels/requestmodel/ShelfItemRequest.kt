package com.selsanex.core.datamodels.requestmodel

/** Body of LibraryService.updateShelfItem; shelf and shelfItemId also fill the path. */
data class ShelfItemRequest(
    val userId: String,
    val shelfItemId: String,
    val shelf: String = "completed",
    val privateItem: Boolean?
)
