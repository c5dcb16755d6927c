/*
 * Keeps a header row's binding and its optional click callback together, so binding code can reach
 * both; the item view is the binding's root.
 */
package app.savedsearch

import androidx.recyclerview.widget.RecyclerView
import app.recycler.Callback
import app.databinding.ItemSavedSearchHeaderLayoutBinding as ItemSavedSearchHeaderBinding

internal class HeaderViewHolder(
    val binding: ItemSavedSearchHeaderBinding,
    val listener: Callback<SavedSearchAdapter.Entries.Header>?,
) : RecyclerView.ViewHolder(binding.root)
