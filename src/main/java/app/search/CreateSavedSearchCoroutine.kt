/*
 * Saves the view model's current search under a given name and reports the result through
 * setLiveCreateResult or setLiveCreateConflictResult. It builds a SavedSearchRequest from the
 * current request, then runs CreateSavedSearchesSuspend through the repository's execute with a
 * 409 mapping and the session manager. Success posts the new id, a duplicate posts a conflict
 * pair, and any other error posts a message string. It must be called from a coroutine.
 */
package app.search

import app.bib.coroutines.BibManagerImpl
import app.bib.coroutines.CreateSavedSearchesSuspend
import events.Event
import app.network.SavedSearchResult
import app.strings.ErrorStringKey
import java.util.Collections as ArrayUtils
import com.selsanex.core.datamodels.CreateSavedSearchResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class CreateSavedSearchCoroutine(private val viewModel: SearchViewModel, private val name: String) {
    suspend fun invoke() {
        // The catalog repository must be a BibManagerImpl, or this cast throws ClassCastException.
        val repository = viewModel.catalogRepository as BibManagerImpl
        val request = viewModel.currentRequest
        // With no current request, the search is saved with an empty query, type "smart", and null
        // filters and sort.
        val query = request?.query ?: ""
        val type = request?.searchType ?: "smart"
        val filters = request?.filterPreferences
        val sort = request?.sort
        val key: SavedSearchRequest = SavedSearchRequest(this@CreateSavedSearchCoroutine.name, query, type, filters, sort)

        // HTTP 409 is reported as a conflict error
        val outcome: Outcome<*, *> = repository.execute(
            CreateSavedSearchesSuspend(repository, key)::invoke,
            BibManagerImpl.SavedSearchErrorMapper(ArrayUtils.singletonMap(409, ErrorStringKey.CONFLICT_ERROR.key)),
            repository.userSessionManager
        )

        // An outcome that is neither Success nor Error posts nothing.
        if (outcome is Outcome.Success<*>) {
            val value = outcome.value as CreateSavedSearchResponse
            val id = value.savedSearch.id
            // Success pairs the new id with a null error, which is the shape
            // SavedSearchCreateCallback treats as saved.
            viewModel.setLiveCreateResult(Event<Pair<Long?, String?>?>(Pair<Long?, String?>(id, null)))
        } else if (outcome is Outcome.Error<*>) {
            val errorValue = outcome.value as SavedSearchResult
            if (errorValue is SavedSearchResult.DuplicateSavedSearch) {
                // A duplicate with no known id reports 0, and the pair has the same shape that
                // ConfirmEditSavedSearchDialog takes.
                val id = errorValue.existingSavedSearchId ?: 0L
                viewModel.setLiveCreateConflictResult(Event<Pair<Long?, SavedSearchRequest?>?>(Pair<Long?, SavedSearchRequest?>(id, key)))
            } else if (errorValue is SavedSearchResult.Message) {
                // Message errors are translated by their message key, as in the edit.
                viewModel.setLiveCreateResult(Event<Pair<Long?, String?>?>(Pair<Long?, String?>(null, viewModel.translate(errorValue.message))))
            } else {
                // Other errors are posted as their untranslated toString form, while the edit path
                // passes that form to translate.
                viewModel.setLiveCreateResult(Event<Pair<Long?, String?>?>(Pair<Long?, String?>(null, errorValue.toString())))
            }
        }
    }
}
