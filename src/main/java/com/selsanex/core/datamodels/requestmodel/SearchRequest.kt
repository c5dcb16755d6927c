package com.selsanex.core.datamodels.requestmodel

import com.selsanex.core.datamodels.SearchFilterPreferences

/** A catalog search: its type ("smart", "bl", …), query, page (from 1), sort, filters and id range. */
data class SearchRequest(
    val searchType: String = "smart",
    val query: String? = null,
    val page: Int = 1,
    val sort: String? = null,
    val filterPreferences: SearchFilterPreferences? = null,
    val limit: Int? = 100,
    val idsIn: String? = null
) {
    companion object {
        /** The request a dashboard row's search parameters describe (keys as the fields' names). */
        fun from(params: Map<String, String>) = SearchRequest(
            searchType = params["searchType"] ?: "smart",
            query = params["query"],
            sort = params["sort"],
            idsIn = params["idsIn"]
        )
    }
}
