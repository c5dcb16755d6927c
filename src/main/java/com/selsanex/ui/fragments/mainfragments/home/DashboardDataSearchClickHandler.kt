/*
 * On a tap, passes the dashboard data's searchAction to the fragment's navigateToSearchAction,
 * reading it at click time.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.DashboardData

class DashboardDataSearchClickHandler(
    val fragment: HomeFragment,
    val data: DashboardData
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.navigateToSearchAction(data.searchAction)
    }
}
