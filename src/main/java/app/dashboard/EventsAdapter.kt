package app.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.core.datamodels.EventEntityDataModel
import com.selsanex.sandiego.R
import app.ui.adapters.ItemListAdapter

class EventsAdapter(list: List<EventEntityDataModel>, val section: EventsLocationDelegate) :
    ItemListAdapter<EventEntityDataModel>(list) {

    /**
     * Every event row inflates this single layout, whatever the event's status.
     */
    override fun getItemLayoutId(): Int {
        return R.layout.custom_dashboard_event_row_layout
    }

    override fun createItemViewHolder(view: View): RecyclerView.ViewHolder {
        return app.dashboard.EventRowHolder(view)
    }
}
