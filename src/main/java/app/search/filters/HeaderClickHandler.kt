/*
 * Maps a click on an ExpandableSectionHeader to a ListRow.Header for its category. Headers whose
 * id matches no category are ignored, and so is a null listener.
 */
package app.search.filters

import app.recycler.Callback
import app.sectionlist.ExpandableSectionHeader

internal class HeaderClickHandler(
    private val listener: SearchFilterListModel.SelectionListener?
) : Callback<ExpandableSectionHeader> {

    override fun onItemClick(model: ExpandableSectionHeader) {
        val category = SearchFilterListModel.findCategory(model.id) ?: return
        listener?.onItemSelected(SearchFilterListModel.ListRow.Header(category))
    }
}
