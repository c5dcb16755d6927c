/*
 * Returns the hint text for the saved search name, looked up by key from the model's string
 * provider on every call.
 */
package app.search

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class SavedSearchNameHintProvider(private val model: SearchViewModel) : () -> String {

    override fun invoke(): String {
        return model.stringProvider.getStringOrPlaceholder(SearchStringKey.SAVED_SEARCH_NAME_HINT.key)
    }
}
