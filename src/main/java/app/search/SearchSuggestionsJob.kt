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
    // A null query returns before any lookup, so the current suggestions and announcement flag keep
    // their values.
    val safeQuery = query ?: return

    val outcome = viewModel.catalogRepository.searchSuggestions(safeQuery)
    val emptyList = emptyList<Suggestion>()

    if (outcome is Outcome.Success) {
        val upstreamList = (outcome.value as SuggestionDataModel).suggestions
        val announceSuggestionsLoaded = !upstreamList.isNullOrEmpty() &&
            (viewModel.lastSuggestions.d() == null || viewModel.lastSuggestions.d() == emptyList)

        viewModel.announceSuggestionsLoaded.j(announceSuggestionsLoaded)
        // A null upstream list is published as an empty list, so observers never receive null.
        viewModel.suggestionsLive.j(upstreamList ?: emptyList)
    } else if (outcome is Outcome.Error) {
        // On Error the suggestions are cleared, but the announcement flag keeps its previous value.
        viewModel.suggestionsLive.j(emptyList)
    }
}
