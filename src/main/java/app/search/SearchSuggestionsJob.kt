package app.search

import com.selsanex.core.datamodels.Outcome
import androidx.lifecycle.d
import androidx.lifecycle.j
import com.selsanex.core.datamodels.Suggestion
import com.selsanex.core.datamodels.SuggestionDataModel
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

/**
 * Loads suggestions for the query and publishes them to the view model.
 */
suspend fun searchSuggestionsJob(viewModel: SearchViewModel, query: String?) {
    // A null query returns before any lookup, so the current suggestions and no-results flag keep
    // their values.
    val safeQuery = query ?: return

    val outcome = viewModel.catalogRepository.searchSuggestions(safeQuery)
    val emptyList = emptyList<Suggestion>()

    if (outcome is Outcome.Success) {
        val upstreamList = (outcome.value as SuggestionDataModel).suggestions
        val isNoResults = !upstreamList.isNullOrEmpty() &&
            (viewModel.lastSuggestions.d() == null || viewModel.lastSuggestions.d() == emptyList)

        viewModel.noResultsVisible.j(isNoResults)
        // A null upstream list is published as an empty list, so observers never receive null.
        viewModel.suggestionsLive.j(upstreamList ?: emptyList)
    } else if (outcome is Outcome.Error) {
        // On Error the suggestions are cleared, but the no-results flag keeps its previous value.
        viewModel.suggestionsLive.j(emptyList)
    }
}
