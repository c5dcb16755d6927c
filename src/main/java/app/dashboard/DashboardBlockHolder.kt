/*
 * View holder whose root is the dashboard block binding's root; it exposes the binding for binding
 * code.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDashboardBlockBinding

class DashboardBlockHolder(
    val binding: ItemDashboardBlockBinding,
) : RecyclerView.ViewHolder(binding.root) {

}
