package com.selsanex.core.datamodels

/**
 * One page of search results as the screens show them (SearchResultsFactory): the search (type,
 * query, sort), the bibs, the page, the filter fields and the sort options.
 */
data class SearchResults(
    val searchType: String,
    val query: String,
    val sort: String?,
    val bibs: List<SearchBibData>?,
    val pagination: Pagination?,
    val fields: List<SearchField>,
    val sortBys: List<FieldFilter>?
)

/** A choice of a filter or sort list: whether it is selected, its kind, options, label and id. */
data class FieldFilter(
    val selected: Boolean,
    val type: Int,
    val options: List<FieldFilter>,
    val label: String?,
    val id: String
)
