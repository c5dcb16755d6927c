/*
 * Gives the key strings for the online resources sort options, their accessibility labels and the
 * filter title.
 */
package app.strings

enum class OnlineResourceLabel(val key: String) {
    MOST_RECENT("recent"),
    FEATURED("featured"),
    MOST_RECENT_SORT_ACCESSIBILITY_LABEL("webResourcesRecentSortAccessibilityLabel"),
    FEATURED_SORT_ACCESSIBILITY_LABEL("webResourcesFeaturedSortAccessibilityLabel"),
    FILTER_TITLE("onlineResourcesFilterTitle")
}
