/*
 * Adapter for one section's event rows that supplies the event-row layout and creates each row
 * holder as the delegate's inner EventRowHolder. Because of this, rows use the delegate's strings
 * and navigator.
 */
package app.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.core.datamodels.EventsData
import com.selsanex.sandiego.R
import app.adapters.BaseRecyclerAdapter as ItemListAdapter

class EventsAdapter(list: List<EventsData>, val section: EventsLocationDelegate) :
    ItemListAdapter<EventsData>(list) {

    override fun getLayoutResId(): Int {
        return R.layout.custom_dashboard_event_row_layout
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return section.EventRowHolder(view)
    }
}
