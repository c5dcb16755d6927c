/*
 * Immutable pairing of a suggested query string with an integer result count.
 */
package app.search

data class SearchSuggestion(val query: String, val resultCount: Int)
