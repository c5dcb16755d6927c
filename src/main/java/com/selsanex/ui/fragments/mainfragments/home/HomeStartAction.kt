/*
 * Sets the home view model's load state to START, then navigates through the holder's fragment to
 * the events filter presented from home.
 */
package com.selsanex.ui.fragments.mainfragments.home

import com.selsanex.helpers.Presenter
import app.home.ToEventsFilter
import extensions.navigate
import analytics.LoadState

class HomeStartAction(
    val fragment: HomeFragment,
    val holder: HomeFragment.EventFilterViewHolder
) : () -> Unit {
    override fun invoke() {
        fragment.homeViewModel.setLoadState(LoadState.START)
        holder.fragment.navigate(ToEventsFilter(Presenter.HOME))
    }

}
