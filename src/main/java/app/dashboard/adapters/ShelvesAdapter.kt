/*
 * Shows ShelvesInfo entries as rating shelf rows on the dashboard, inflating the rating shelves
 * row layout for each and letting HomeFragment's inner ShelfRowViewHolder bind it with access to
 * the fragment.
 */
package app.dashboard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseRecyclerAdapter
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class ShelvesAdapter(
    val fragment: HomeFragment,
    list: List<ShelvesInfo>
) : BaseRecyclerAdapter<ShelvesInfo>(list) {

    override fun getLayoutResId(): Int {
        return R.layout.custom_dashboard_rating_shelves_row_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return fragment.ShelfRowViewHolder(view)
    }
}
