/*
 * Click handler that passes the bound header to the holder's listener; it does nothing when that
 * listener is null.
 */
package app.savedsearch

import android.view.View

internal class HeaderClickAction(
    private val item: SavedSearchAdapter.Entries.Header,
    private val holder: app.savedsearch.HeaderViewHolder,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.listener?.onItemClick(item)
    }
}
