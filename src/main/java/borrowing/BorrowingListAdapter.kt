/*
 * A ListAdapter that diffs borrowing rows; each holder gets the listener's onItemClicked as its
 * callback.
 */
package borrowing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import adapters.BorrowingStatusViewHolder
import app.databinding.ItemBorrowingStatusBinding

/** The borrowing tab's rows: a status title with its count (none when unknown); a tap goes to the listener. */
class BorrowingListAdapter(private val listener: OnItemClickListener) :
    ListAdapter<BorrowingItem, BorrowingStatusViewHolder>(Diff) {

    interface OnItemClickListener {
        fun onItemClicked(item: BorrowingItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BorrowingStatusViewHolder =
        BorrowingStatusViewHolder(
            ItemBorrowingStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener::onItemClicked
        )

    override fun onBindViewHolder(holder: BorrowingStatusViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.titleText.text = item.title
        // A null count shows empty text rather than "null".
        holder.binding.countText.text = item.count?.toString().orEmpty()
        // Set again on every bind so a recycled row reports the item it now shows.
        holder.binding.root.setOnClickListener { holder.callback?.onItemClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<BorrowingItem>() {
        /**
         * Rows are matched by title, so two rows with the same title count as one item when
         * diffing.
         */
        override fun areItemsTheSame(oldItem: BorrowingItem, newItem: BorrowingItem) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: BorrowingItem, newItem: BorrowingItem) = oldItem == newItem
    }
}
