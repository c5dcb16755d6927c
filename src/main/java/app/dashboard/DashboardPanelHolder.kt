/*
 * View holder whose root is the dashboard panel binding's root; it exposes the binding for binding
 * code.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDashboardPanelBinding

class DashboardPanelHolder(
    val binding: ItemDashboardPanelBinding,

    ) : RecyclerView.ViewHolder(binding.root) {

}
