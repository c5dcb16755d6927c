/*
 * List adapter for saved searches that registers a single item binder keyed by its view type. The
 * binder gets the view model as its string source and a null-tolerant wrapper around the action
 * handler, so rows still render when no handler is given.
 */
package savedsearch

import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel
import adapters.BaseItemAdapter
import app.recycler.BindingAdapter

class SavedSearchListAdapter(
    stringsDataSource: SavedSearchViewModel,
    handler: ItemActionHandler?)
: BaseItemAdapter(mapOf(createItemBinding(stringsDataSource, handler))) {

    interface ItemActionListener {
        fun onItemAction(item: SavedSearch, action: SavedSearchAction)
    }

    companion object{
        private fun createItemBinding(model: SavedSearchViewModel, handler: ItemActionHandler?): Pair<Int, BindingAdapter<*>> {
            val binder = SavedSearchItemBinding(model, NullSafeItemActionListener(handler))
            return Pair(binder.viewType, binder)
        }
    }
}
