package com.selsanex.core.datamodels.requestmodel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selsanex.core.datamodels.SearchFilterPreferences

/** A search to save (or rename) under a name. */
data class SavedSearchRequest(
    val name: String,
    val query: String,
    val type: String,
    val filters: SearchFilterPreferences?,
    val sort: String?
) {
    /** The body of LibraryService.createSavedSearch / updateSavedSearch; null fields are left out. */
    fun toJsonObject(): JsonObject = Gson().toJsonTree(this).asJsonObject
}
