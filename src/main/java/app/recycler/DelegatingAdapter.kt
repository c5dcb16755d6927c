/*
 * Shows a mixed list through a ListAdapter. Each item's view type is the map key of the first
 * delegate that takes it, and that same key later finds the delegate to create, bind and diff the
 * item. Item checks and content checks for updates go to the delegates, but only for pairs of
 * items that belong to the same delegate.
 */
package app.recycler

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of mixed items, each shown by the first delegate (in map order) that takes it; the map's
 * keys are the view types. An item no delegate takes throws IllegalStateException.
 */
open class DelegatingAdapter(private val delegates: Map<Int, Delegate>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DelegateDiff(delegates)) {

    /**
     * The same lookup runs in DelegateDiff, so a row's type always matches the delegate that
     * compares it.
     */
    override fun getItemViewType(position: Int): Int = viewTypeOf(delegates, getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.getValue(viewType).createViewHolder(parent as RecyclerView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's own view type picks the delegate, so the delegate that created the holder
        // is the one that binds it.
        delegates.getValue(holder.itemViewType).bindViewHolder(getItem(position), holder)
    }

    private class DelegateDiff(private val delegates: Map<Int, Delegate>) : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val type = viewTypeOf(delegates, oldItem)
            // Items held by different delegates are never the same. This means a delegate is never
            // asked to compare an item of another class.
            return type == viewTypeOf(delegates, newItem) && delegates.getValue(type).areItemsTheSame(oldItem, newItem)
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            delegates.getValue(viewTypeOf(delegates, oldItem)).areContentsTheSame(oldItem, newItem)
    }

    private companion object {
        /**
         * Scans the delegates in map order. With {0: A, 1: B} and both taking a String, any String
         * gets type 0, so B never sees one.
         */
        fun viewTypeOf(delegates: Map<Int, Delegate>, item: Any): Int =
            delegates.entries.firstOrNull { it.value.isForItem(item) }?.key
                ?: throw IllegalStateException("No delegate for ${item.javaClass.name}")
    }
}
