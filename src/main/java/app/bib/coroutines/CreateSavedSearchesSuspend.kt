/*
 * Creates a saved search, sending the SavedSearchRequest to bibApi as the object returned by
 * toJsonObject.
 */
package app.bib.coroutines

import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest

class CreateSavedSearchesSuspend(private val manager: BibManagerImpl, private val request: SavedSearchRequest) {
  suspend operator fun invoke() = manager.bibApi.createSavedSearch(savedSearchRequest = request.toJsonObject())
}
