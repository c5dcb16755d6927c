package analytics

/**
 * The screen or feature a render trace belongs to.
 */
enum class AnalyticsCategory {
    HOME,
    MY_BORROWING,
    SEARCH,
    SEARCH_BARCODE,
    FILTER_SEARCH,
    FILTER_EVENTS,
    FILTER_LOCATION,
    LOCATIONS,
    CHECKOUT,
}
