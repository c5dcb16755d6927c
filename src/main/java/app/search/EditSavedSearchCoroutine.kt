/*
 * Updates the saved search with the given id to the given request. It reports through the same
 * create setters that the create coroutine uses. It runs EditSavedSearchSuspend through execute
 * with the 409 mapping and the session manager. Success posts the edited id, a duplicate posts a
 * conflict pair with the request, and other errors post a translated string.
 */
package app.search

import app.bib.coroutines.BibManagerImpl
import app.bib.coroutines.EditSavedSearchSuspend
import events.Event
import app.network.SavedSearchResult
import app.strings.ErrorStringKey
import java.util.Collections as ArrayUtils
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class EditSavedSearchCoroutine(private val viewModel: SearchViewModel, private val searchId: Long, private val request: SavedSearchRequest) {
    suspend fun invoke() {
        // The catalog repository must be a BibManagerImpl, or this cast throws ClassCastException.
        val repository = viewModel.catalogRepository as BibManagerImpl
        // HTTP 409 is reported as a conflict error
        val outcome: Outcome<*, *> = repository.execute(
            EditSavedSearchSuspend(repository, searchId, request)::invoke,
            BibManagerImpl.SavedSearchErrorMapper(ArrayUtils.singletonMap(409, ErrorStringKey.CONFLICT_ERROR.key)),
            repository.userSessionManager
        )
        // Outcomes other than Success and Error post nothing.
        if (outcome is Outcome.Success<*>) {
            // Success reuses the create result and pairs the existing searchId, not a returned id,
            // with a null error.
            viewModel.setLiveCreateResult(Event<Pair<Long?, String?>?>(Pair<Long?, String?>(searchId, null)))
        } else if (outcome is Outcome.Error<*>) {
            val error = outcome.value as SavedSearchResult
            if (error is SavedSearchResult.DuplicateSavedSearch) {
                // A duplicate with no known id falls back to 0.
                val duplicateId = error.existingSavedSearchId ?: 0L
                viewModel.setLiveCreateConflictResult(Event<Pair<Long?, SavedSearchRequest?>?>(Pair<Long?, SavedSearchRequest?>(duplicateId, request)))
            } else if (error is SavedSearchResult.Message) {
                viewModel.setLiveCreateResult(Event<Pair<Long?, String?>?>(Pair<Long?, String?>(null, viewModel.translate(error.message))))
            } else {
                // The toString form of the error is passed to translate as if it were a key.
                viewModel.setLiveCreateResult(Event<Pair<Long?, String?>?>(Pair<Long?, String?>(null, viewModel.translate(error.toString()))))
            }
        }
    }
}
