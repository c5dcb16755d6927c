package app.sectionlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBaseBinding

/**
 * Keeps no reference to the binding, so nothing can be rebound later.
 */
class BaseViewHolder(binding: ItemBaseBinding): RecyclerView.ViewHolder(binding.root)
