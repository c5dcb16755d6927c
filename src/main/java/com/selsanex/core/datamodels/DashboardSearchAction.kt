package com.selsanex.core.datamodels

import com.selsanex.core.datamodels.requestmodel.SearchRequest

/** A dashboard row's action that opens a search: the page title, the request and the action's label. */
data class DashboardSearchAction(
    val title: String?,
    val request: SearchRequest,
    val actionTitle: String? = null
) {
    val promptTitle get() = actionTitle
}
