/*
 * Holds a switch row's binding and an optional callback typed to SwitchFilter.
 */
package app.sectionlist

import androidx.recyclerview.widget.RecyclerView
import app.recycler.Callback
import app.databinding.ItemSwitchFilterBinding

class SwitchFilterViewHolder(
    val binding: ItemSwitchFilterBinding,
    val onItemClick: Callback<SwitchFilter>?
) : RecyclerView.ViewHolder(binding.root)
