package app.webcontent

import android.view.View

/** Reports the card bound at bind time to the holder's listener. */
class WebContentClickListener(val item: WebCardSource.WebCardItem.CardItem, val holder: WebContentViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.listener?.onItemClick(item)
    }
}
