/*
 * Passes the search action fixed at construction to the fragment's navigateToSearchAction on a
 * tap; the tapped view is unused.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.DashboardSearchAction

class SearchActionClickHandler(
    val fragment: HomeFragment,
    val action: DashboardSearchAction
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.navigateToSearchAction(action)
    }
}
