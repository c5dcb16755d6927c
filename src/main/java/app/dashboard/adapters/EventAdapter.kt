/*
 * Binds a list of EventEntityDataModel entries as dashboard event rows, using the event row layout
 * and HomeFragment's inner EventViewHolder, which as an inner class can reach the fragment's state
 * while it binds.
 */
package app.dashboard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseRecyclerAdapter
import com.selsanex.core.datamodels.EventEntityDataModel
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class EventAdapter(
    val fragment: HomeFragment,
    list: List<EventEntityDataModel>
) : BaseRecyclerAdapter<EventEntityDataModel>(list) {

    override fun getLayoutResId(): Int {
        return R.layout.custom_dashboard_event_row_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return fragment.EventViewHolder(view)
    }
}
