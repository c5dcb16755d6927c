/*
 * Retries loading the events section. It shows the loading layout, hides the empty-section layout
 * and stores the section's adapter position in pendingPosition, then clears the saved event
 * filters and reloads dashboard data without filters.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.sandiego.R

class EventsRetryClickHandler(
    val holder: HomeFragment.SectionViewHolder,
    val view: TextView,
    val fragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.findCachedViewById(R.id.loadingEventsLayout).visibility = View.VISIBLE
        holder.itemView.findViewById<LinearLayout>(R.id.emptySectionLayout)?.visibility = View.GONE

        // Remember the adapter position of this section
        val position = holder.adapterPosition
        fragment.pendingPosition = position

        val viewModel = fragment.homeViewModel
        viewModel.sharedPreferenceStorage.preferredEventFilters = EventsFilterPreferences.clear()
        viewModel.loadDashboardDataWithoutFilters()
    }
}
