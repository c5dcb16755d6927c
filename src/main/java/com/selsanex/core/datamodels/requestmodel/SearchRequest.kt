package com.selsanex.core.datamodels.requestmodel

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selsanex.core.datamodels.SearchFilterFieldPreference
import com.selsanex.core.datamodels.SearchFilterPreferences
import kotlinx.parcelize.Parcelize
import com.selsanex.core.datamodels.SavedSearch

/**
 * A catalog search: type ("smart" keyword search, "bl" browse list …), query, 1-based page, sort,
 * filter choices, and for lists the page size and an id range (idsIn).
 */
@Parcelize
data class SearchRequest(
    val searchType: String = "smart",
    val query: String = "",
    val page: Int = 1,
    val sort: String? = null,
    val filterPreferences: SearchFilterPreferences? = null,
    val idsNotIn: String? = null,
    val locale: String? = null,
    val limit: Int? = null,
    val idsIn: String? = null,
    /** The saved search this request runs, when it runs one. */
    val savedSearchId: Long? = null
) : Parcelable {
    /** The body of LibraryService.searchBibs; null fields are left out. */
    fun toJsonObject(): JsonObject = Gson().toJsonTree(this).asJsonObject

    companion object {
        /** The request a dashboard row's search parameters describe (keys as the fields' names; "filters": the filter ids switched on, comma-separated). */
        fun from(params: Map<String, String>) = SearchRequest(
            searchType = params["searchType"] ?: "smart",
            query = params["query"].orEmpty(),
            sort = params["sort"],
            filterPreferences = params["filters"]?.let { ids -> SearchFilterPreferences(ids.split(',').map { SearchFilterFieldPreference(it, true) }) },
            idsIn = params["idsIn"]
        )

        /** The search a browse category runs: its url's query parameters, the title as the query by default. */
        fun from(category: com.selsanex.core.datamodels.SearchCategory) = android.net.Uri.parse(category.url).let { uri ->
            from(mapOf("query" to category.title) + uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() })
        }

        /** The search a saved search runs. */
        fun from(savedSearch: SavedSearch) = SearchRequest(
            searchType = savedSearch.type ?: "smart",
            query = savedSearch.query.orEmpty(),
            sort = savedSearch.sort,
            filterPreferences = savedSearch.filters,
            savedSearchId = savedSearch.id
        )
    }
}
