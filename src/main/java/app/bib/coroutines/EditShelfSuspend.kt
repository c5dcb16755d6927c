/*
 * Sends one shelf update for the given user and shelf, with a body holding the stored account id
 * as text, the new name and the visibility flag.
 */
package app.bib.coroutines

import com.selsanex.core.datamodels.ShelvesRequest

class EditShelfSuspend(
    private val manager: BibManagerImpl,
    private val userId: String,
    private val shelfId: String,
    private val shelfName: String,
    private val isPublic: Boolean?
) {

    /**
     * A null isPublic goes into shelfIsPublic unchanged.
     */
    suspend operator fun invoke() = manager.bibApi.updateShelfItemInShelf(
        userId,
        shelfId,
        shelfRequest = ShelvesRequest(
            listId = manager.sharedPreferenceStorage.accountId.toString(),
            shelfName = shelfName,
            shelfIsPublic = isPublic
        )
    )
}
