/*
 * Fetches a record by ISBN through the manager's bibApi.
 */
package app.bib.coroutines

class BibInfoSearchByIsbnSuspend(private val manager: BibManagerImpl, private val isbn: String) {

  suspend operator fun invoke() = manager.bibApi.getBibByIsbn(isbn)
}
