/*
 * Supplies the rename-saved-search label, looked up through the view model each time it is
 * invoked.
 */
package savedsearch

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel

class RenameSavedSearchLabel(val model: SavedSearchViewModel): () -> String {
    override fun invoke(): String {
        return model.getLabel(SearchStringKey.RENAME_SAVED_SEARCH.key)
    }
}
