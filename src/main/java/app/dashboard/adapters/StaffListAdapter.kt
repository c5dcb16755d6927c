/*
 * Lists StaffListData entries on the dashboard with the staff list row layout; HomeFragment's
 * inner StaffViewHolder binds each row, so this adapter carries only the list and the pairing of
 * layout and holder.
 */
package app.dashboard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseRecyclerAdapter
import com.selsanex.core.datamodels.StaffListData
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class StaffListAdapter(
    val fragment: HomeFragment,
    list: List<StaffListData>
) : BaseRecyclerAdapter<StaffListData>(list) {

    override fun getLayoutResId(): Int {
        return R.layout.custom_dashboard_staff_list_row_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return fragment.StaffViewHolder(view)
    }
}
