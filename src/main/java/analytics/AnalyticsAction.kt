package analytics

/**
 * What a render trace measures: a screen's render, or applying filters.
 */
enum class AnalyticsAction {
    HOME_RENDER,
    MY_BORROWING_RENDER,
    SEARCH_RENDER,
    SEARCH_BARCODE_RENDER,
    FILTERS_SEARCH_RENDER,
    FILTERS_EVENTS_RENDER,
    FILTERS_LOCATION_RENDER,
    LOCATION_RENDER,
    APPLY_EVENTS_FILTERS,
    APPLY_LOCATION_FILTERS,
    CHECKOUT_RENDER,
}
