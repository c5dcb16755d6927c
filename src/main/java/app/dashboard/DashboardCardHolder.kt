/*
 * View holder whose root is the dashboard card binding's root; it exposes the binding for binding
 * code.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDashboardCardBinding

class DashboardCardHolder(
    val binding: ItemDashboardCardBinding,
) : RecyclerView.ViewHolder(binding.root) {

}
