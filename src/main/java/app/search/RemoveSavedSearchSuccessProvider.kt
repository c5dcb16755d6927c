/*
 * Supplies the message shown after a saved search is removed, read from the model's string
 * provider on every call.
 */
package app.search

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

internal class RemoveSavedSearchSuccessProvider(private val model: SearchViewModel) : () -> String {

    override fun invoke(): String {
        return model.stringProvider.getStringOrPlaceholder(SearchStringKey.REMOVE_SAVED_SEARCH_SUCCESS_MESSAGE.key)
    }
}
