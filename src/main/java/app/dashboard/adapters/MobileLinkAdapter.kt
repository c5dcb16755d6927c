/*
 * Presents MobileAppCustomLink entries as dashboard home link rows; the adapter only names the
 * layout and creates HomeFragment's inner MobileLinkViewHolder, so how each link is bound is
 * decided in the fragment.
 */
package app.dashboard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseRecyclerAdapter
import com.selsanex.core.datamodels.MobileAppCustomLink
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class MobileLinkAdapter(
    val fragment: HomeFragment,
    list: List<MobileAppCustomLink>
) : BaseRecyclerAdapter<MobileAppCustomLink>(list) {

    override fun getLayoutResId(): Int {
        return R.layout.custom_dashboard_home_link_row_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return fragment.MobileLinkViewHolder(
            view
        )
    }
}
