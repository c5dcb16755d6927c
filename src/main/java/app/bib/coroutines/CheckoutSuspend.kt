/*
 * Performs a checkout through bibApi, passing the request's own accountId alongside the whole
 * request.
 */
package app.bib.coroutines

import com.selsanex.core.datamodels.CheckoutRequest

class CheckoutSuspend(private val manager: BibManagerImpl, private val request: CheckoutRequest) {
  suspend operator fun invoke() = manager.bibApi.checkout(
    accountId = request.accountId,
    request = request
  )
}
