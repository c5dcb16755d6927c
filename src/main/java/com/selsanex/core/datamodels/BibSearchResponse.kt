package com.selsanex.core.datamodels

/** Answer of the catalog searches (LibraryService.searchBibs, getBibByIsbn): the result ids and the bibs by id. */
class BibSearchResponse(val catalogSearchData: CatalogSearchData, val entities: BibEntities)

/** The bibs of a search answer, keyed by bib id. */
class BibEntities(val bibs: Map<String, BibsData>?)

/** One result: the representative bib and the ids of its other formats. */
class Result(val representative: String?, val manifestations: List<String>?)

/** A sort option the search offers. */
class SortBy(val id: String?)

/**
 * The search as the gateway ran it: type, query, result ids, page, filter fields, sort options (the
 * applied one in appliedSort) and a "did you mean" query with its result count.
 */
class CatalogSearchData(
    val searchType: String?,
    val query: String?,
    val results: List<Result?>?,
    val pagination: Pagination?,
    val fields: List<SearchField>?,
    val sortBys: List<SortBy?>?,
    val appliedSort: String?,
    val didYouMeanQuerySuggestion: String?,
    val didYouMeanResultCount: Int?
) {
    fun getAppliedSortIdentifier(): String? = appliedSort
}

/** A filter field of the results (e.g. format) with its options and how many results each has. */
class SearchField(val id: String?, val options: List<SearchFieldOption>?)

class SearchFieldOption(val value: String?, val count: Int, val applied: Boolean)
