/*
 * Supplies the saved-searches heading text, looked up through the view model each time it is
 * invoked.
 */
package savedsearch

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel

class SavedSearchesLabel(val model: SavedSearchViewModel): () -> String {
    override fun invoke(): String {
        return model.getLabel(SearchStringKey.SAVED_SEARCHES.key)
    }
}
