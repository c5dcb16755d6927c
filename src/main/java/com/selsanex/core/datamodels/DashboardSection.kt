package com.selsanex.core.datamodels

/** A section of the home dashboard; its other fields come with the home dashboard. */
data class DashboardSection(
    val type: DashboardSectionType,
    val title: String?,
    val expandableItems: List<DashboardData>,
    val emptyData: EmptyStateData? = null,
    val sectionIndex: Int
)
