/*
 * View holder whose root is the dashboard row binding's root; it exposes the binding.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDashboardRowBinding

class DashboardRowHolder(val binding: ItemDashboardRowBinding) :
    RecyclerView.ViewHolder(binding.root)
