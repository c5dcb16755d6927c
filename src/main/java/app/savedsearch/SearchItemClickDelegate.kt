package app.savedsearch

import app.baseadapter.Callback

class SearchItemClickDelegate(
    private val listener: app.savedsearch.SavedSearchAdapter.Listener?,
) : Callback<app.savedsearch.SavedSearchAdapter.Entries.SearchItem> {
    /**
     * With a null listener, row clicks do nothing; otherwise the whole entry is forwarded.
     */
    override fun onClick(model: app.savedsearch.SavedSearchAdapter.Entries.SearchItem) {
        listener?.onItemClick(model)
    }
}
