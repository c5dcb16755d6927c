/*
 * Reports whether search auto-suggestion is enabled, reading the view model's library information
 * and answering false when that information is absent.
 */
package app.search

import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

internal class AutoSuggestEnabledProvider(private val model: SearchViewModel) : () -> Any? {
    override fun invoke(): Any? {
        val information: LibraryInformation? = model.resultsSource.libraryInformation
        return information?.isSearchAutoSuggestionEnabled ?: false
    }
}
