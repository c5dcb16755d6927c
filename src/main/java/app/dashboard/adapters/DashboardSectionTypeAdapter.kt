/*
 * Renders the DashboardData items of one dashboard section, choosing both the row layout and the
 * HomeFragment view holder from the DashboardSectionType fixed at construction. Because the type
 * never changes for an instance, every row in the list shares one layout and one holder class. The
 * two choices must stay paired, since each holder expects the views of the layout chosen for the
 * same type.
 */
package app.dashboard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseRecyclerAdapter
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class DashboardSectionTypeAdapter(
    list: List<DashboardData>,
    val sectionType: DashboardSectionType,
    val fragment: HomeFragment
) : BaseRecyclerAdapter<DashboardData>(list) {

    /**
     * The when has no else branch, so adding a DashboardSectionType constant stops compilation
     * here until it gets a layout; FOR_LATER_SHELF, for example, falls through to the same
     * sub-section layout as BIBS.
     */
    override fun getLayoutResId(): Int {
        return when (sectionType) {
            DashboardSectionType.BIBS,
            DashboardSectionType.FOR_LATER_SHELF -> R.layout.custom_dashboard_sub_section_layout
            DashboardSectionType.ON_ORDER -> R.layout.custom_dashboard_button_action_row_layout
            DashboardSectionType.EVENTS -> R.layout.custom_dashboard_event_sub_section_layout
            // ONLINE_RESOURCES shares this layout with the web card types, and their holder binds
            // its web cards too.
            DashboardSectionType.STAFF_LIST,
            DashboardSectionType.ONLINE_RESOURCES,
            DashboardSectionType.NEWS,
            DashboardSectionType.BLOGS -> R.layout.custom_dashboard_staff_list_sub_section_layout
            DashboardSectionType.CUSTOM_LINKS -> R.layout.custom_dashboard_home_link_sub_section_layout
            DashboardSectionType.RATING_SHELF -> R.layout.custom_dashboard_rating_shelves_list_sub_section_layout
        }
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // Must match getLayoutResId case by case: RATING_SHELF, for instance, inflates the rating
        // shelves list layout and is bound by ShelfRatingViewHolder, and this when is just as
        // exhaustive over the enum.
        return when (sectionType) {
            DashboardSectionType.BIBS, DashboardSectionType.FOR_LATER_SHELF -> fragment.BibRowViewHolder(
                view
            )
            DashboardSectionType.ON_ORDER -> fragment.HomeStartViewHolder(view)
            DashboardSectionType.EVENTS -> fragment.EventFilterViewHolder(view)
            DashboardSectionType.CUSTOM_LINKS -> fragment.CustomLinkRowViewHolder(view)
            DashboardSectionType.RATING_SHELF -> fragment.ShelfRatingViewHolder(view)
            DashboardSectionType.STAFF_LIST -> fragment.StaffListRowViewHolder(view)
            DashboardSectionType.NEWS, DashboardSectionType.BLOGS -> fragment.WebCardRowViewHolder(
                view
            )
            DashboardSectionType.ONLINE_RESOURCES -> fragment.WebCardRowViewHolder(view)
        }
    }
}
