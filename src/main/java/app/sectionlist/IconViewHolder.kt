package app.sectionlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSubsectionHeaderBinding as ItemIconBinding

/**
 * Exposes its binding so callers set the icon on each bind (the subsection header row, ItemAdapter's view type 2).
 */
class IconViewHolder(val binding: ItemIconBinding): RecyclerView.ViewHolder(binding.root)
