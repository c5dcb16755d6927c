package com.selsanex.core.datamodels

/** A row of the rating shelf on home: the shelf item with its bib, rating and comment. */
data class ShelfRowItem(
    val id: Long,
    val shelfItem: ShelfItem,
    val bibsData: BibsData?,
    val rating: UgcItem?,
    val comment: UgcItem?,
    var userRating: Float?
)
