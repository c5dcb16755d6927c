/*
 * Holds an inflated borrowing-status binding and the optional callback that the bound row reports
 * clicks to.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBorrowingStatusBinding
import borrowing.BorrowingItem
import app.recycler.Callback

class BorrowingStatusViewHolder(val binding: ItemBorrowingStatusBinding, val callback: Callback<BorrowingItem>?) : RecyclerView.ViewHolder(binding.root)
