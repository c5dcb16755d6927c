/*
 * Fetches one page of saved searches, passing the page number unchanged.
 */
package app.bib.coroutines

class SavedSearchesSuspend(
    private val manager: BibManagerImpl,
    private val page: Int
) {

    suspend operator fun invoke() = manager.bibApi.getSavedSearches(page = page)
}
