/*
 * Maps a click on a CheckBoxFilter row to a ListRow.Filter with the row's item id and category.
 * Rows whose section id is null or matches no category are ignored.
 */
package app.search.filters

import app.recycler.Callback
import app.sectionlist.CheckBoxFilter

internal class FilterClickHandler(
    private val listener: SearchFilterListModel.SelectionListener?
) : Callback<CheckBoxFilter> {

    override fun onItemClick(model: CheckBoxFilter) {
        val sectionId = model.sectionId ?: return
        val category = SearchFilterListModel.findCategory(sectionId) ?: return
        listener?.onItemSelected(SearchFilterListModel.ListRow.Filter(model.itemId, category))
    }
}
