package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An item on one of the user's shelves ("for_later", "in_progress", "completed"); dateAdded is yyyy-MM-dd. */
@Parcelize
data class ShelfItem(
    val id: Long,
    val shelf: String?,
    val metadataId: String?,
    val privateItem: Boolean?,
    val dateAdded: String,
    val rating: Float,
    // The rating sheet's heading reads them; the gateway sends them where it has the bib.
    val title: String? = null,
    val authorString: String? = null
) : Parcelable
