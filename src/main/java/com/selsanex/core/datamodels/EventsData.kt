package com.selsanex.core.datamodels

/** An event as a home row shows it: its entity's fields, with the branch name and date parts worked out. */
data class EventsData(
    val eventID: String,
    val title: String?,
    val branchId: String?,
    val isVirtual: Boolean?,
    val isFeatured: Boolean?,
    val isCancelled: Boolean?,
    val day: String?,
    val month: String?,
    val eventDuration: String?,
    val seriesId: String? = null,
    val seriesTitle: String? = null,
    val seriesRegistrationProvider: String? = null,
    val seriesWaitlistEnabled: Boolean? = null,
    val seriesRegistrationCap: Int? = null,
    val numberRegistered: Int? = null,
    var branchName: String? = null,
    var analyticsTitleAccessibilityLabel: String? = null
)
