/*
 * Sends an update for one shelf item.
 */
package app.bib.coroutines

import com.selsanex.core.datamodels.requestmodel.ShelfItemRequest

class UpdateToPrivateCommentSuspend(
    private val manager: BibManagerImpl,
    private val request: ShelfItemRequest
) {

    /**
     * The shelf and item ids are read from the same request that forms the body, so they always
     * match it.
     */
    suspend operator fun invoke() =
        manager.bibApi.updateShelfItem(
            shelfId = request.shelf,
            shelfItemId = request.shelfItemId,
            shelfItemRequest = request
        )
}
