/*
 * Returns the confirmation text for a saved search, looked up by key from the model's string
 * provider on every call.
 */
package app.search

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class SavedSearchSuccessProvider(private val model: SearchViewModel) : () -> String {

    override fun invoke(): String {
        return model.stringProvider.getStringOrPlaceholder(SearchStringKey.SAVED_SEARCH_SUCCESSFUL.key)
    }
}
