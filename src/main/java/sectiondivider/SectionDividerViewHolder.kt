package sectiondivider

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSectionDividerMarginsBinding

/** The divider row; nothing is bound to it. */
class SectionDividerViewHolder(val binding: ItemSectionDividerMarginsBinding) : RecyclerView.ViewHolder(binding.root)
