package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Answer of LibraryService.getSavedSearches: one page of the user's saved searches. */
class SavedSearchDataModel(val savedSearch: List<SavedSearch>?, val pagination: Pagination?) {
    fun mapToData() = SavedSearchModel(savedSearch.orEmpty(), pagination)
}

/** The saved searches of one page, as the screens show them. */
data class SavedSearchModel(val savedSearch: List<SavedSearch>, val pagination: Pagination?) {
    /** The rows the saved-search list shows. */
    val entries: List<SavedSearch> get() = savedSearch
}

/** A saved search: its id and name, and the search it runs. */
@Parcelize
data class SavedSearch(
    val id: Long,
    val name: String,
    val query: String?,
    val type: String?,
    val sort: String?,
    val filters: SearchFilterPreferences?
) : Parcelable
