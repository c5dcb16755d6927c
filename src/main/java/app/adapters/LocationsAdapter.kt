package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLocationCardBinding
import app.ui.util.toVisibility
import com.selsanex.core.datamodels.LocationData

/**
 * The locations tab's rows (item_location_card): name, short address, today's status and, with
 * [showDistance], the distance from the phone once it is known. A tap hands the location to [onClick].
 */
class LocationsAdapter(private val onClick: (LocationData) -> Unit, private val showDistance: Boolean?) :
    ListAdapter<LocationData, LocationsAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemLocationCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemLocationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = getItem(position)
        with(holder.binding) {
            locationName.text = location.name
            locationAddress.text = location.address?.shortLocationAddress()
            locationStatus.text = location.formattedTime
            locationDistance.text = location.distanceText
            locationDistance.visibility = (showDistance == true && location.distanceText != null).toVisibility()
            root.setOnClickListener { onClick(location) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<LocationData>() {
            override fun areItemsTheSame(oldItem: LocationData, newItem: LocationData) = oldItem.id == newItem.id
            // Decorations (distance, status) are vars outside equals: a re-decorated list rebinds.
            override fun areContentsTheSame(oldItem: LocationData, newItem: LocationData) = false
        }
    }
}
