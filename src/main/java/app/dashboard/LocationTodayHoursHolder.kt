/*
 * View holder whose root is the location today-hours binding's root; it exposes the binding.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLocationTodayHoursBinding

class LocationTodayHoursHolder(
    val binding: ItemLocationTodayHoursBinding,
) : RecyclerView.ViewHolder(binding.root) {

}
