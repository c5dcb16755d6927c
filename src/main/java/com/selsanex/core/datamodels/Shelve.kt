package com.selsanex.core.datamodels

import android.os.Parcelable
import app.strings.ShelfStringKey
import kotlinx.parcelize.Parcelize

/** One of the user's shelves in a ShelvesInfo summary: its name ("for_later", "in_progress", "completed") and item count. */
@Parcelize
data class Shelve(val name: String, val count: Int) : Parcelable {
    /** The shelf's title key; null for a shelf the app has no title for. */
    fun nameKey(): ShelfStringKey? = when (name) {
        "for_later" -> ShelfStringKey.FOR_LATER_SHELVES_TITLE
        "in_progress" -> ShelfStringKey.IN_PROGRESS_SHELVES_TITLE
        "completed" -> ShelfStringKey.COMPLETED_SHELVES_TITLE
        else -> null
    }
}
