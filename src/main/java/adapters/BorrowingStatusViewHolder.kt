package adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBorrowingStatusBinding
import library.LibraryItems
import app.recycler.Callback

/**
 * Borrowing status row; a null callback makes clicks do nothing.
 */
class BorrowingStatusViewHolder(val binding: ItemBorrowingStatusBinding, val callback: Callback<LibraryItems.BorrowingStatus>?) : RecyclerView.ViewHolder(binding.root)
