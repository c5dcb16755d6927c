package filtercapsule

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFilterCapsuleBinding
import app.filterchips.FilterCapsule
import app.recycler.Callback

/** A filter capsule row; a null callback leaves its remove button unhandled. */
class FilterCapsuleViewHolder(val binding: ItemFilterCapsuleBinding, val callback: Callback<FilterCapsule>?) :
    RecyclerView.ViewHolder(binding.root)
