package app.savedsearch

import android.view.View

/** The saved searches header's view-all button: reports the header to the holder's listener. */
internal class ViewAllClickListener(val item: SavedSearchAdapter.Entries.Header, val holder: HeaderViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.listener?.onItemClick(item)
    }
}
