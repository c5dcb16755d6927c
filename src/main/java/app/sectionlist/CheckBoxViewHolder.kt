/*
 * Holds a checkbox row's binding and an optional callback that CheckBoxClickListener calls with
 * the clicked filter.
 */
package app.sectionlist

import androidx.recyclerview.widget.RecyclerView
import app.recycler.Callback
import app.databinding.ItemFilterCheckboxBinding

class CheckBoxViewHolder(
    val binding: ItemFilterCheckboxBinding,
    val onItemClick: Callback<CheckBoxFilter>?
) : RecyclerView.ViewHolder(binding.root)
