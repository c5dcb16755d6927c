/*
 * Turns a click on a FilterSelectionModel chip into a ListRow.Filter for the listener. The click
 * is dropped when the chip has no section id, that id matches no category, or the listener is
 * null.
 */
package app.search.filters

import app.sectionlist.SwitchFilter as FilterSelectionModel
import app.recycler.Callback

internal class ChipClickHandler(
    private val listener: SearchFilterListModel.SelectionListener?
) : Callback<FilterSelectionModel> {

    override fun onItemClick(model: FilterSelectionModel) {
        val sectionId = model.sectionId ?: return
        val category = SearchFilterListModel.findCategory(sectionId) ?: return
        listener?.onItemSelected(SearchFilterListModel.ListRow.Filter(model.itemId, category))
    }
}
