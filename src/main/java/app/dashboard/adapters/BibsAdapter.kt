/*
 * Shows a list of BibsData as dashboard rows, each inflated from the bib row layout and bound by
 * HomeFragment's inner BibViewHolder, so the binding logic and any fragment state it needs stay in
 * HomeFragment.
 */
package app.dashboard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseRecyclerAdapter
import com.selsanex.core.datamodels.BibsData
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class BibsAdapter(
    val fragment: HomeFragment,
    list: List<BibsData>
) : BaseRecyclerAdapter<BibsData>(list) {

    override fun getLayoutResId(): Int {
        return R.layout.custom_dashboard_bib_row_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return fragment.BibViewHolder(view)
    }
}
