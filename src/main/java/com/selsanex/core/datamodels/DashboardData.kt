package com.selsanex.core.datamodels

/**
 * The items of a home dashboard section (a row): bibs, events, staff lists, links or shelf items,
 * with the row's "view all" action and the count of event filters chosen.
 */
data class DashboardData(
    val shelvesInfo: List<ShelfRowItem>? = null,
    var analyticsTitleAccessibilityLabel: String? = null,
    val expandableItems: List<Any> = shelvesInfo.orEmpty(),
    val hasMore: Boolean = false,
    val action: DashboardSearchAction? = null,
    val selectedFilters: Int? = null,
    val customLinks: List<MobileAppCustomLink>? = null
) {
    val list: List<Any> get() = customLinks ?: expandableItems
    val subsection get() = analyticsTitleAccessibilityLabel
    val filterCount get() = selectedFilters
    val searchAction get() = action
}
