/*
 * Lists the dashboard's DashboardSection items with the section layout and hands each row to
 * HomeFragment's inner SectionViewHolder; the adapter keeps no state beyond the list, so all
 * binding lives in the fragment.
 */
package app.dashboard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseRecyclerAdapter
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class DashboardSectionAdapter(
    val fragment: HomeFragment,
    list: List<DashboardSection>
) : BaseRecyclerAdapter<DashboardSection>(list) {

    override fun getLayoutResId(): Int {
        return R.layout.custom_dashboard_section_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return fragment.SectionViewHolder(view)
    }
}
