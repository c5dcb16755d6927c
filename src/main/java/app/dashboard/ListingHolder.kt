/*
 * Holds a location "other" item binding and a nullable OtherLocation callback for the code that
 * binds it; VIEW_TYPE is 0.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLocationOtherLayoutBinding
import app.filters.LocationFilters
import app.recycler.Callback

class ListingHolder(
    val binding: ItemLocationOtherLayoutBinding,
    val clickListener: Callback<LocationFilters.Filters.OtherLocation>?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
