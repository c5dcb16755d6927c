/*
 * Passes a link row's item to its holder's callback on click, if present.
 */
package app.recycler

import android.view.View
import talroto.LinkItem

class LinkClickListener(val item: LinkItem, val holder: LinkViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.listener?.onItemClick(this.item)
    }
}
