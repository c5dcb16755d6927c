/*
 * Asks the API to delete from a shelf, sending a request whose lists each hold one element: the
 * shelf item id and its item reference.
 */
package app.bib.coroutines

import com.selsanex.core.datamodels.ShelvesRequest

class RemoveFromShelfSuspend(
    private val manager: BibManagerImpl,
    private val shelfId: String,
    private val shelfItemId: String,
    private val itemRef: String
) {

    /**
     * listId is the stored account id turned into text, as in the shelf edit call.
     */
    suspend operator fun invoke() = manager.bibApi.deleteShelf(
        shelfId = shelfId,
        shelfRequest = ShelvesRequest(
            listId = manager.sharedPreferenceStorage.accountId.toString(),
            shelfItemIds = listOf(shelfItemId),
            shelfItemRefs = listOf(itemRef)
        )
    )
}
