package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLocationDetailHeadingBinding
import app.databinding.ItemLocationHoursBinding
import app.databinding.ItemLocationNoteBinding

/** The rows of a location's detail without clicks (ItemAdapter's view types 4 to 6): each keeps its binding. */
class LocationHoursViewHolder(val binding: ItemLocationHoursBinding) : RecyclerView.ViewHolder(binding.root)

class LocationNoteViewHolder(val binding: ItemLocationNoteBinding) : RecyclerView.ViewHolder(binding.root)

class LocationDetailHeadingViewHolder(val binding: ItemLocationDetailHeadingBinding) : RecyclerView.ViewHolder(binding.root)
