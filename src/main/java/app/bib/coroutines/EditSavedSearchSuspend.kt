/*
 * Updates an existing saved search: the id selects the target, and the request, converted by
 * toJsonObject, supplies the new content.
 */
package app.bib.coroutines

import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest

class EditSavedSearchSuspend(private val manager: BibManagerImpl, private val savedSearchId: Long, private val request: SavedSearchRequest) {
  suspend operator fun invoke() = manager.bibApi.updateSavedSearch(savedSearchId = savedSearchId, savedSearchRequest = request.toJsonObject())
}
