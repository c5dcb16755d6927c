package app.sectionlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemIconBinding

/**
 * Exposes its binding so callers set the icon on each bind.
 */
class IconViewHolder(val binding: ItemIconBinding): RecyclerView.ViewHolder(binding.root)
