package com.selsanex.core.datamodels

/** A location's hours for one weekday ([day] in US English); [date] is filled in for display. */
data class DisplayHours(
    val day: String?,
    val isToday: Boolean?,
    val hours: List<OpenHours>?,
    val specialHours: OpenHours?,
    var date: String? = null
) {
    data class OpenHours(val openTime: String?, val closeTime: String?)
}
