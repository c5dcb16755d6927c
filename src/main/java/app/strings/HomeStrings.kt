/*
 * Maps home screen texts, account badges, shelf titles and accessibility labels to lookup keys.
 * Several constants reuse keys from other enums in this package. Changing a key here can therefore
 * leave those constants pointing at different texts. getText hands back the key string itself, not
 * any translated text.
 */
package app.strings

enum class HomeStrings(
    val key: String
) {
    SYSTEM_MESSAGE("homeSystemMessagesButtonAccessibilityLabel"),
    /**
     * Same key as GeneralStrings.NO_UNREAD_MESSAGES, so both constants name one text.
     */
    NO_MESSAGE_AVAILABLE("homeSystemMessagesAvailableItemsAccessibilityLabelZero"),
    LIBRARY_CARD("homeLibraryCardButtonAccessibilityLabel"),
    SETTINGS("homeSettingsButtonAccessibilityLabel"),
    /**
     * Each account state (overdue, ready, due soon, fees owed) has a label, an accessibility label
     * and, further down, a title, each under its own key.
     */
    OVERDUE_LABEL("homeAccountOverdueLabel"),
    READY_LABEL("homeAccountReadyLabel"),
    DUE_SOON_LABEL("homeAccountDueSoonLabel"),
    FEE_OWED_LABEL("homeAccountFeesOwedLabel"),
    OVERDUE_ACCESSIBILITY_LABEL("homeAccountOverdueAccessibilityLabel"),
    READY_ACCESSIBILITY_LABEL("homeAccountReadyAccessibilityLabel"),
    DUE_SOON_ACCESSIBILITY_LABEL("homeAccountDueSoonAccessibilityLabel"),
    FEE_OWED_ACCESSIBILITY_LABEL("homeAccountFeesOwedAccessibilityLabel"),
    NEW_AT_LIBRARY("homeNewAtTheLibrary"),
    /**
     * These keys are lowercase single words, and MOVIES_TV uses an underscore, unlike the camel
     * case of most keys here.
     */
    BOOKS("books"),
    AUDIO_BOOKS("audiobooks"),
    MOVIES_TV("movies_tv"),
    ON_ORDER_ACTION_TITLE("homeOnOrderActionTitle"),
    ON_ORDER_PAGE_TITLE("homeOnOrderPageTitle"),
    /**
     * Same key as EventsStrings.EVENTS_TITLE, so the home row and the events screen share one
     * title key.
     */
    EVENTS("eventsTitle"),
    FOR_LATER_SHELF("homeForLaterTitle"),
    LINKS("homeLinksTitle"),
    STAFF_LISTS("homeStaffLists"),
    EMPTY_SHELVES_TITLE("emptyShelfTitle"),
    STAFF_SHELVES_MESSAGE("emptyShelfMessage"),
    HOME_FORMAT_TITLE_ACCESSIBILITY_LABEL("homeFormatTitleAccessibilityLabel"),
    /**
     * This key name ends in "At", not AccessibilityLabel, unlike the other accessibility constants
     * beside it.
     */
    HOME_EVENT_TITLE_ACCESSIBILITY_LABEL("homeEventsAt"),
    HOME_FOR_LATER_SHELF_ACCESSIBILITY_LABEL("homeForLaterTitleAccessibilityLabel"),
    HOME_STAFF_LIST_ACCESSIBILITY_LABEL("homeStaffListsTitleAccessibilityLabel"),
    STAFF_LIST_SELECTED("staffListSelected"),
    VIEW_ALL_EVENTS_ACCESSIBILITY_LABEL("viewAllEventsAccessibilityLabel"),
    VIEW_ALL_NEW_CONTENT_ACTION_ACCESSIBILITY_LABEL("viewAllNewContentActionAccessibilityLabel"),
    VIEW_ALL_NEW_CONTENT_PAGE_TITLE("viewAllNewContentPageTitle"),
    EMPTY_EVENTS_TITLE("emptyEventsTitle"),
    EMPTY_EVENTS_MESSAGE("emptyEventsMessage"),
    CLEAR_FILTERS("clearFilters"),
    ONLINE_EVENT("onlineEventText"),
    CHECKOUT_ITEMS("homeCheckoutButtonAccessibilityLabel"),
    FEATURED_TITLE("eventStatusFeatured"),
    CANCELLED_TITLE("cancelledTitle"),
    PERSONALIZED_TITLE("homePersonalizedTitle"),
    RATING_SHELF("ratingShelf"),
    ONLINE_RESOURCES("homeOnlineResources"),
    ONLINE_RESOURCES_FILTER_BUTTON("onlineResourcesFilterButtonAccessibilityLabel"),
    ONLINE_RESOURCES_VIEW_ALL_ACCESSIBILITY_LABEL("viewAllOnlineResourcesAccessibilityLabel"),
    NEWS("news"),
    BLOG_POSTS("blogs"),
    CONTENT_HIDDEN_TITLE("homeCustomizationEmptyTitle"),
    CONTENT_HIDDEN_MESSAGE("homeCustomizationEmptyBody"),
    CONTENT_HIDDEN_ACTION_TEXT("contentHiddenActionText"),
    RATING_SECTION_DISCLAIMER_TEXT("ratingDisclaimerText"),
    SEARCH_TITLE("homeSearchTitle"),
    VIEW_ALL("viewAll"),
    SECTIONS_TITLE("homeSectionsTitle"),
    SYSTEM_MESSAGES_TITLE("homeSystemMessagesTitle"),
    SYSTEM_MESSAGES_LABEL("homeSystemMessagesLabel"),
    OVERDUE_TITLE("homeAccountOverdueTitle"),
    DUE_SOON_TITLE("homeAccountDueSoonTitle"),
    READY_TITLE("homeAccountReadyTitle"),
    FEE_OWED_TITLE("homeAccountFeesOwedTitle");

    /**
     * Returns the raw key with no lookup, so callers get the key string, not display text.
     */
    fun getText(): String = key
}
