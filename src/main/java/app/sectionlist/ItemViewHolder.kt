/*
 * Holds a section header row's binding, which callers use to set data.
 */
package app.sectionlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSectionHeaderBinding as ItemSectionBinding

class ItemViewHolder(val binding: ItemSectionBinding) : RecyclerView.ViewHolder(binding.root)
