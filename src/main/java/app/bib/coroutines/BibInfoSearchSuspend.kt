/*
 * Runs a record search by sending the SearchRequest, converted by toJsonObject, to
 * bibApi.searchBibs.
 */
package app.bib.coroutines

import com.selsanex.core.datamodels.requestmodel.SearchRequest

class BibInfoSearchSuspend(
  private val manager: BibManagerImpl, private val request: SearchRequest
) {

  suspend operator fun invoke() = manager.bibApi.searchBibs(request.toJsonObject())
}
