/*
 * Maps shared, screen-independent texts to key strings; CANCEL and ERROR use the same strings as
 * constants in DialogStringKey, SettingsStringKey and ErrorStringKey, so those pairs fetch
 * identical text.
 */
package app.strings

enum class CommonStringKey(override val key: String) : LocalizationKey {
    CONTINUE("continueText"),
    CANCEL("cancel"),
    DONE("done"),
    LEARN_MORE("learnMore"),
    VISIT_WEBSITE("visitWebsite"),
    ERROR("error"),
    VIEW_ALL("viewAll"),
    FILTER("filterDefaultTitle"),
    DATE_FORMAT("dateFormat"),
    PLATFORM_ANDROID("platformAndroid"),
    NAVIGATE_CLOSE("navigationCloseButtonAccessibilityLabel"),
    NAVIGATE_UP("navigationUpButtonAccessibilityLabel"),
    CONFIRM("confirm"),
    LOADING_ACCESSIBILITY_LABEL("loadingAccessibilityLabel"),
    REFINE_SEARCH_TITLE("searchFilterButtonDisplayLabel"),
    HEADING_ROLE("headingRole"),
    PRIVACY_LINK_TEXT("privacyLinkText")
}
