/*
 * Deletes the saved search with the given id through the repository's execute, using the session
 * manager and no error mapper. It posts a Boolean delete result: both kinds of success post true,
 * and an error posts false followed by the error localized with the view model's string provider.
 */
package app.search

import app.bib.coroutines.BibManagerImpl
import app.bib.coroutines.DeleteSavedSearchesSuspend
import events.Event
import app.strings.LocalizableError
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class DeleteSavedSearchCoroutine(private val viewModel: SearchViewModel, private val searchId: Long) {
    suspend fun invoke() {
        val repository = viewModel.catalogRepository as BibManagerImpl
        val outcome: Outcome<*, *> = repository.execute(DeleteSavedSearchesSuspend(repository, searchId)::invoke, repository.userSessionManager)
        if (outcome is Outcome.SuccessWithNoResponseBody) {
            viewModel.setLiveDeleteResult(Event<Boolean?>(true))
        } else if (outcome is Outcome.Success<*>) {
            viewModel.setLiveDeleteResult(Event<Boolean?>(true))
        } else if (outcome is Outcome.Error<*>) {
            viewModel.setLiveDeleteResult(Event<Boolean?>(false))
            // The error value must be a LocalizableError, and the false result is always posted
            // before the message.
            viewModel.setLiveDeleteError(Event((outcome.value as LocalizableError).localize(viewModel.stringProvider)))
        }
    }
}
