package savedsearch

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel

/**
 * Supplies the sort label lazily; the view model is asked on every call.
 */
class SortSavedSearchLabel(val model: SavedSearchViewModel) : () -> String {
    override fun invoke(): String = model.getLabel(SearchStringKey.SEARCH_SORT.key)
}
