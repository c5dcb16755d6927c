/*
 * Maps a click on a FilterCapsule to a ListRow.Filter holding its item id and category. Clicks
 * with a missing or unknown section id are dropped.
 */
package app.search.filters

import app.filterchips.FilterCapsule
import app.recycler.Callback

internal class SectionClickHandler(
    private val listener: SearchFilterListModel.SelectionListener?
) : Callback<FilterCapsule> {

    override fun onItemClick(model: FilterCapsule) {
        val sectionId = model.sectionId ?: return
        val category = SearchFilterListModel.findCategory(sectionId) ?: return
        listener?.onItemSelected(SearchFilterListModel.ListRow.Filter(model.itemId, category))
    }
}
