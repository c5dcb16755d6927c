package com.selsanex.core.datamodels

/** The kinds of home dashboard section, in their default order (a section's position is its ordinal). */
enum class DashboardSectionType {
    RATING_SHELF,
    BIBS,
    ON_ORDER,
    EVENTS,
    FOR_LATER_SHELF,
    ONLINE_RESOURCES,
    NEWS,
    BLOGS,
    STAFF_LIST,
    CUSTOM_LINKS
}
