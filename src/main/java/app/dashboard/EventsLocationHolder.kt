/*
 * Holds a location-contact item binding and a nullable ContactItem callback for the code that
 * binds it; VIEW_TYPE is 0.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLocationContactBinding as ItemEventsLocationBinding
import app.filters.LocationFilters
import app.recycler.Callback

class EventsLocationHolder(
    val binding: ItemEventsLocationBinding,
    val clickListener: Callback<LocationFilters.Filters.ContactItem>?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
