package com.selsanex.core.datamodels

/** A staff list of the dashboard's entities (a list card on home). */
data class StaffListData(
    val id: Long?,
    val name: String?,
    val listType: String?,
    val visibility: String?,
    val owner: Owner?,
    val jacketIds: List<String>? = null,
    val imageUrl: String? = null,
    var analyticsTitleAccessibilityLabel: String? = null
)
