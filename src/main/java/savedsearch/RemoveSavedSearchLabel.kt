/*
 * Supplies the remove-saved-search label text, fetched from the view model on each call.
 */
package savedsearch

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel

class RemoveSavedSearchLabel(val model: SavedSearchViewModel):()->String{
    override fun invoke(): String {
        return model.getLabel(SearchStringKey.REMOVE_SAVED_SEARCH.key)
    }
}
