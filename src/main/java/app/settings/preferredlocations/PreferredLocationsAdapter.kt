/*
 * Backs the preferred locations list with BranchData rows and creates one
 * PreferredLocationsFragment BranchViewHolder per row.
 */
package app.settings.preferredlocations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseRecyclerAdapter
import com.selsanex.core.datamodels.BranchData
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment

/**
 * Rows are bound by the fragment's BranchViewHolder with item_preferred_location_layout, as
 * ActionLocationsAdapter binds its own.
 */
class PreferredLocationsAdapter(
    val fragment: PreferredLocationsFragment,
    list: List<BranchData>
) : BaseRecyclerAdapter<BranchData>(list) {

    /**
     * ActionLocationsAdapter inflates this same layout, so both holder classes bind views of one
     * layout and a change to it affects both screens.
     */
    override fun getLayoutResId(): Int {
        return R.layout.item_preferred_location_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return fragment.BranchViewHolder(view)
    }
}
