/*
 * Holds an expandable header row's binding and an optional callback, which
 * ExpandableHeaderClickListener calls with the tapped header.
 */
package app.sectionlist

import androidx.recyclerview.widget.RecyclerView
import app.recycler.Callback
import app.databinding.ItemExpandableSectionHeaderBinding

class ExpandableSectionHeaderViewHolder(
    val binding: ItemExpandableSectionHeaderBinding,
    val onItemClick: Callback<ExpandableSectionHeader>?
) : RecyclerView.ViewHolder(binding.root)
