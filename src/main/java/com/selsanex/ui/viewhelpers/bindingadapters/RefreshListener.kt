package com.selsanex.ui.viewhelpers.bindingadapters

/** A view model that a pull to refresh (SwipeRefreshLayout) reloads. */
interface RefreshListener {
    fun onRefresh()
}
