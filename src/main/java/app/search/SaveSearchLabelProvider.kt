/*
 * Returns the label text for saving a search, looked up by key from the model's string provider on
 * every call.
 */
package app.search

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class SaveSearchLabelProvider(private val model: SearchViewModel) : () -> String {

    override fun invoke(): String {
        return model.stringProvider.getStringOrPlaceholder(SearchStringKey.SAVE_THIS_SEARCH.key)
    }
}
