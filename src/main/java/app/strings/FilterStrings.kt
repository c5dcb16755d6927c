/*
 * Maps filter panel texts and accessibility labels to lookup keys.
 */
package app.strings

enum class FilterStrings(
    val key: String
) {
    CLEAR_ALL("clearAll"),
    CLEAR_ALL_ACCESSIBILITY_LABEL("clearAllAccessibilityLabel"),
    PREFERRED("preferred"),
    ACTION_COLLAPSE_ACCESSIBILITY_TEXT("filterActionCollapseAccessibilityText"),
    ACTION_EXPAND_ACCESSIBILITY_TEXT("filterActionExpandAccessibilityText"),
    APPLIED_FILTER_MANY_ACCESSIBILITY_LABEL("filterAppliedItemsAccessibilityLabelMany"),
    APPLIED_FILTER_ONE_ACCESSIBILITY_LABEL("filterAppliedItemsAccessibilityLabelOne"),
    /**
     * The zero case uses the plain key "inactive", not one of the filterApplied keys.
     */
    APPLIED_FILTER_ZERO_ACCESSIBILITY_LABEL("inactive"),
    /**
     * VIEW_RESULTS_ONE and VIEW_RESULTS_OTHER share one key, so both resolve to the same text.
     */
    VIEW_RESULTS_ONE("filterViewResults"),
    VIEW_RESULTS_OTHER("filterViewResults"),
    REMOVE_FILTER("accessibilityLabelRemove");
}
