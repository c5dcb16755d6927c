/*
 * Holds a link row's binding and the optional callback that LinkClickListener calls with the item.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import app.recycler.Callback
import app.databinding.ItemLinkRowBinding
import talroto.LinkItem

class LinkViewHolder(val binding: ItemLinkRowBinding, val listener: Callback<LinkItem>?) : RecyclerView.ViewHolder(binding.root) {
}
