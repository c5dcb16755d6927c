/*
 * Fetches saved searches from the model's catalog repository and publishes them on the model,
 * using an empty list on Error; any other outcome leaves the current value as it was.
 */
package app.search

import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

internal suspend fun loadSavedSearches(model: SearchViewModel) {
    val savedSearches = model.catalogRepository.savedSearches()
    if (savedSearches is Outcome.Success) {
        model.savedSearches.value = savedSearches.value.mapToData().savedSearch
    } else if (savedSearches is Outcome.Error) {
        model.savedSearches.value = emptyList()
    }
}
