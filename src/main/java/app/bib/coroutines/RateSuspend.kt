/*
 * Posts a new rating for one item, wrapping the integer in a RateRequest.
 */
package app.bib.coroutines

import com.selsanex.core.datamodels.requestmodel.RateRequest

class RateSuspend(
    private val manager: BibManagerImpl,
    private val bibId: String,
    private val rating: Int
) {

    suspend operator fun invoke() =
        manager.bibApi.postRating(itemId = bibId, rateRequest = RateRequest(rating))
}
