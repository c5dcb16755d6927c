/*
 * View holder whose root is the dashboard tile binding's root; it exposes the binding for binding
 * code.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDashboardTileBinding

class DashboardTileHolder(
    val binding: ItemDashboardTileBinding,
) : RecyclerView.ViewHolder(binding.root) {

}
