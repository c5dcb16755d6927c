package com.selsanex.core.datamodels

/**
 * A section of the home dashboard. Its place on home is [position]; callers pass it as
 * sectionIndex, order or position (each the type's ordinal).
 */
data class DashboardSection(
    val type: DashboardSectionType,
    val title: String? = null,
    val expandableItems: List<DashboardData>,
    val emptyData: EmptyStateData? = null,
    val sectionIndex: Int = type.ordinal,
    val hasMore: Boolean = false,
    val order: Int = sectionIndex,
    val position: Int = order
)
