/*
 * Maps shared texts, relative-time units and system message accessibility labels to lookup keys.
 */
package app.strings

enum class GeneralStrings(
    val key: String
) {
    LIBRARY_MESSAGE_TITLE("libraryMessageTitle"),
    NO_LIBRARY_MESSAGE("noLibraryMessage"),
    /**
     * Each time unit has a ONE key and a MANY key; JUST_NOW has its own key.
     */
    DAYS_MANY("dateDayMany"),
    DAYS_ONE("dateDayOne"),
    HOURS_MANY("dateHourMany"),
    HOURS_ONE("dateHourOne"),
    MINUTE_MANY("dateMinuteMany"),
    MINUTE_ONE("dateMinuteOne"),
    JUST_NOW("dateJustNow"),
    /**
     * HomeStrings.NO_MESSAGE_AVAILABLE also uses this key.
     */
    NO_UNREAD_MESSAGES("homeSystemMessagesAvailableItemsAccessibilityLabelZero"),
    ONE_UNREAD_MESSAGES("homeSystemMessagesAvailableItemsAccessibilityLabelOne"),
    MANY_UNREAD_MESSAGES("homeSystemMessagesAvailableItemsAccessibilityLabelMany"),
    UNREAD_MESSAGE("systemMessageUnreadAccessibilityLabel"),
    READ_MESSAGE("systemMessageReadAccessibilityLabel"),
    MORE_CONTENT("moreContentAccessibilityLabel");
}
