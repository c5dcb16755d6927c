/*
 * Fetches completed shelves for the account id held in shared preferences.
 */
package app.bib.coroutines

class GetShelfInfoSuspend(private val manager: BibManagerImpl) {

    suspend operator fun invoke() =
        manager.bibApi.getCompletedShelves(libraryId = manager.sharedPreferenceStorage.accountId)
}
