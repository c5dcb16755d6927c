package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A row of the rating shelf on home: the shelf item with its bib, rating and comment. */
@Parcelize
data class ShelfRowItem(
    val id: Long,
    val shelfItem: ShelfItem,
    val bibsData: BibsData?,
    val rating: UgcItem?,
    val comment: UgcItem?,
    var userRating: Float?
) : Parcelable {
    val bibData get() = bibsData
}
