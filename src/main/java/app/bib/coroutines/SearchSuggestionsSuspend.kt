/*
 * Requests suggestions for the query text, always with the KEYWORD query type.
 */
package app.bib.coroutines

class SearchSuggestionsSuspend(
    private val manager: BibManagerImpl,
    private val query: String
) {

    suspend operator fun invoke() = manager.bibApi.getSuggestions(
        queryType = "KEYWORD",
        searchString = query
    )
}
