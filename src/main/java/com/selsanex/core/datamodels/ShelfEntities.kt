package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The entities of a ShelvesInfo answer: shelf items by user id and item id, the user's comments and
 * ratings, and the bibs, each map keyed by id.
 */
@Parcelize
data class ShelfEntities(
    val shelves: Map<String, Map<String, ShelfItem>>?,
    val ugc: UgcEntities?,
    val bibs: Map<String, BibsData>?
) : Parcelable

@Parcelize
data class UgcEntities(val comments: Map<String, UgcItem>?, val ratings: Map<String, UgcItem>?) : Parcelable

/** A comment or rating of the user, found by the bib's metadataId. */
@Parcelize
data class UgcItem(val metadataId: String?) : Parcelable
