package com.selsanex.core.datamodels

/** A clicked event's details: built under the home row's names (EventClickHandler), read under the event's (toMap). */
class AnalyticsLibEvent(
    val id: String?,
    val title: String?,
    branchID: String?,
    programTitle: String?,
    programID: String?,
    val registrationType: String?,
    registrationLimit: String?,
    val registrationCount: String?
) {
    val location = branchID
    val seriesTitle = programTitle
    val seriesId = programID
    val registrationCapacity = registrationLimit
}
