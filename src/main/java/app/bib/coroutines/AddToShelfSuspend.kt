/*
 * Adds one record to a named shelf for the current user, sending its id as the only metadataIds
 * entry.
 */
package app.bib.coroutines

import com.selsanex.core.datamodels.ShelvesRequest

class AddToShelfSuspend(
  private val manager: BibManagerImpl, private val bibId: String,
  private val shelfName: String
) {

  /**
   * The account id is read from the manager's preferences each time invoke runs, not when the
   * object is built.
   */
  suspend operator fun invoke() =
    manager.bibApi.addShelf(
      request = ShelvesRequest(
        accountId = manager.sharedPreferenceStorage.currentUserId.toString(),
        shelf = shelfName,
        metadataIds = listOf(bibId)
      )
    )
}
