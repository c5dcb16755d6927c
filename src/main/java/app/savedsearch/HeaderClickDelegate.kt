/*
 * Adapts the adapter's Listener to the header Callback type by passing each clicked header
 * through. A null listener makes clicks do nothing.
 */
package app.savedsearch

import app.recycler.Callback

class HeaderClickDelegate(
    private val listener: app.savedsearch.SavedSearchAdapter.Listener?,
) : Callback<app.savedsearch.SavedSearchAdapter.Entries.Header> {
    override fun onItemClick(model: app.savedsearch.SavedSearchAdapter.Entries.Header) {
        listener?.onItemClick(model)
    }
}
