/*
 * Supplies the run-saved-search label, looked up through the view model every time it is invoked.
 */
package savedsearch

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel

class RunSavedSearchLabel(val model: SavedSearchViewModel): () -> String {
    override fun invoke(): String {
        return model.getLabel(SearchStringKey.RUN_SAVED_SEARCH.key)
    }
}
