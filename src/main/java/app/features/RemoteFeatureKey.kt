/*
 * Maps feature flags to the Remote Config parameter names that LibraryFeatureChecker reads with
 * getBoolean, one name per constant.
 */
package app.features

enum class RemoteFeatureKey(val key: String) {
    HOME_SCREEN_LIST_SWAP("homeScreenListsSwapEnabled"),
    MULTIPLE_ACCOUNTS("isMultipleAccountsEnabled"),
    SEARCH_EVENTS("isEventsSearchEnabled"),
    SAVED_SEARCHES("isSavedSearchEnabled"),
    HOME_CUSTOMIZATION("isHomeCustomizationEnabled"),
    RATE_SHELVES("isRatingEnabled"),
    MULTI_ACCOUNT_FOR_SELF_CHECKOUT("isMultiAccountForSelfCheckoutEnabled"),
    SEARCH_AND_BROWSE("isSearchAndBrowseEnabled"),
    IS_CONSORTIA_SUPPORT_ENABLED("isConsortiaSupportEnabled")
}
