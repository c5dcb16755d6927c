/*
 * Forwards each clicked saved-search row to the adapter's Listener as an Entries value; nothing
 * happens when the listener is null.
 */
package app.savedsearch

import app.recycler.Callback

class SearchItemClickDelegate(
    private val listener: app.savedsearch.SavedSearchAdapter.Listener?,
) : Callback<app.savedsearch.SavedSearchAdapter.Entries.SearchItem> {
    override fun onItemClick(model: app.savedsearch.SavedSearchAdapter.Entries.SearchItem) {
        listener?.onItemClick(model)
    }
}
