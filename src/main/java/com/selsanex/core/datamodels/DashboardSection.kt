package com.selsanex.core.datamodels

import app.strings.HomeStrings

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
    var position: Int = order
) {
    /** The section's rows. */
    val list: List<DashboardData> get() = expandableItems
    val emptyStateData get() = emptyData

    /** Moves the section to [value] (the stored home customization's position). */
    @JvmName("updatePosition")
    fun setPosition(value: Int) { position = value }

    /** The home customization header that stands for a section of [type]. */
    fun headerKey(type: DashboardSectionType): HomeStrings = when (type) {
        DashboardSectionType.RATING_SHELF -> HomeStrings.RATING_SHELF
        DashboardSectionType.BIBS -> HomeStrings.NEW_AT_LIBRARY
        DashboardSectionType.ON_ORDER -> HomeStrings.ON_ORDER_ACTION_TITLE
        DashboardSectionType.EVENTS -> HomeStrings.EVENTS
        DashboardSectionType.FOR_LATER_SHELF -> HomeStrings.FOR_LATER_SHELF
        DashboardSectionType.ONLINE_RESOURCES -> HomeStrings.ONLINE_RESOURCES
        DashboardSectionType.NEWS -> HomeStrings.NEWS
        DashboardSectionType.BLOGS -> HomeStrings.BLOG_POSTS
        DashboardSectionType.STAFF_LIST -> HomeStrings.STAFF_LISTS
        DashboardSectionType.CUSTOM_LINKS -> HomeStrings.LINKS
    }
}
