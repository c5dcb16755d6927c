/*
 * Holds any data binding, using its root view as the row.
 */
package app.sectionlist

import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding as ItemBaseBinding

class BaseViewHolder(binding: ItemBaseBinding): RecyclerView.ViewHolder(binding.root)
