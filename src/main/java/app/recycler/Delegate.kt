package app.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * One view type of a DelegatingAdapter: which items it takes, how it makes and binds their rows,
 * and how it compares them for list updates.
 */
interface Delegate {
    fun isForItem(item: Any): Boolean

    fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder

    fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder)

    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean

    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean
}
