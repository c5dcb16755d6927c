package app.settings.preferredlocations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseRecyclerAdapter
import com.selsanex.core.datamodels.BranchData
import com.selsanex.sandiego.R

class ActionLocationsAdapter(
    val actionFragment: PreferredLocationActionFragment,
    list: List<BranchData>
) : BaseRecyclerAdapter<BranchData>(list) {

    override fun getLayoutResId(): Int {
        return R.layout.item_preferred_location_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // The action fragment's own row holder, which applies its action to the tapped branch.
        return actionFragment.BranchViewHolder(view)
    }
}
