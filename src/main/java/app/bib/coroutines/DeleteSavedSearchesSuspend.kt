/*
 * Deletes the saved search with the given numeric id through bibApi.
 */
package app.bib.coroutines

class DeleteSavedSearchesSuspend(private val manager: BibManagerImpl, private val savedSearchId: Long) {
  suspend operator fun invoke() =
    manager.bibApi.deleteSavedSearches(savedSearchId = savedSearchId)
}
