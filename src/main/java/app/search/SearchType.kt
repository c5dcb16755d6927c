package app.search

/**
 * Defines the top-level search domain modes.
 */
enum class SearchType {
    /**
     * The sheet checks only for SEARCH; any other value selects the events radio.
     */
    SEARCH,
    EVENTS
}
