/*
 * Maps loading and device-compliance texts to keys; constant spelling never affects lookup.
 */
package app.strings

enum class LoadingStringKey(override val key: String) : LocalizationKey {
    LOADING_ACCESSIBILITY_HINT("loadingAccessibilityHint"),
    DEVICE_NON_COMPLAINT_TITLE("deviceNonCompliantTitle"),
    DEVICE_NON_COMPLAINT_MESSAGE("deviceNonCompliantMessage")
}
