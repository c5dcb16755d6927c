/*
 * Forwards item actions to the wrapped handler, and silently drops them when it was built with
 * null.
 */
package savedsearch

import com.selsanex.core.datamodels.SavedSearch

class NullSafeItemActionListener(handler: ItemActionHandler?): SavedSearchListAdapter.ItemActionListener{
    val delegate: SavedSearchListAdapter.ItemActionListener? = handler

    override fun onItemAction(item: SavedSearch, action: SavedSearchAction) {
        delegate?.onItemAction(item, action)
    }
}
