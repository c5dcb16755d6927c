/*
 * Routes a tap on a dashboard section by its type. Online resources, news and blogs each navigate
 * to a titled screen, while events open the events-more flow with no arguments.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.strings.EventsStrings
import app.strings.HomeStrings

class DashboardSectionClickHandler(
    val section: DashboardSection,
    val fragment: HomeFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        // Any other section type is ignored, so a tap on it has no effect.
        when (section.type) {
            DashboardSectionType.ONLINE_RESOURCES ->
                fragment.navigateToTitle(HomeStrings.ONLINE_RESOURCES.key)
            DashboardSectionType.NEWS ->
                fragment.navigateToTitle(HomeStrings.NEWS.key)
            DashboardSectionType.BLOGS ->
                fragment.navigateToTitle(HomeStrings.BLOG_POSTS.key)
            DashboardSectionType.EVENTS ->
                fragment.navigateToFlow(NavigationFlow.EVENTS_MORE, EventsStrings.EVENTS_TITLE.key, null)
            else -> {
                // no-op
            }
        }
    }
}
