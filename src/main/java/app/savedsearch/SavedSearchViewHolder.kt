/*
 * Pairs a saved-search row's binding with its optional click callback; the row view is the binding
 * root, and VIEW_TYPE is the constant 0.
 */
package app.savedsearch

import androidx.recyclerview.widget.RecyclerView
import app.recycler.Callback
import app.databinding.ItemSavedSearchLayoutBinding

public class SavedSearchViewHolder(
    val binding: ItemSavedSearchLayoutBinding,
    val listener: Callback<SavedSearchAdapter.Entries.SearchItem>?,
) : RecyclerView.ViewHolder(binding.root) {
    public companion object { public const val VIEW_TYPE: Int = 0 }
}
