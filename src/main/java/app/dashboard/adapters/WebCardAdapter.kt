/*
 * Lists WebCard entries with the same staff list row layout that StaffListAdapter inflates, but
 * binds them through HomeFragment's inner CardViewHolder, so that holder has to work with the
 * staff list row's views.
 */
package app.dashboard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseRecyclerAdapter
import com.selsanex.core.datamodels.webcontent.WebCard
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class WebCardAdapter(
    val fragment: HomeFragment,
    list: List<WebCard>
) : BaseRecyclerAdapter<WebCard>(list) {

    override fun getLayoutResId(): Int {
        return R.layout.custom_dashboard_staff_list_row_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return fragment.CardViewHolder(view)
    }
}
