/*
 * Holds a category row's binding (the header binding under a category alias) plus an optional
 * click callback for its config item.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBorrowingHeaderBinding as ItemCategoryBinding
import library.LibraryItems
import app.recycler.Callback

class CategoryViewHolder(val binding: ItemCategoryBinding, val callback: Callback<LibraryItems.Config>?) : RecyclerView.ViewHolder(binding.root)
