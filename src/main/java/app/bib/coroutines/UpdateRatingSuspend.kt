/*
 * Sends a changed rating for an item through updateRating, while RateSuspend uses postRating; both
 * wrap the integer in RateRequest.
 */
package app.bib.coroutines

import com.selsanex.core.datamodels.requestmodel.RateRequest

class UpdateRatingSuspend(
    private val manager: BibManagerImpl,
    private val bibId: String,
    private val rating: Int
) {

    suspend operator fun invoke() =
        manager.bibApi.updateRating(itemId = bibId, rateRequest = RateRequest(rating))
}
