/*
 * Lookup keys for a title's detail view: shelf saving and removal, shelf outcome messages,
 * ratings, availability and accessibility text.
 */
package app.strings

enum class BibKey(val key: String) {
    /**
     * This key is the only one here with uppercase letters at the start, so lookups that match
     * case exactly need it spelled as written.
     */
    BIB_PAGE("BIBDetailWeb"),
    BIB_ABOUT_THIS_TITLE("bibAboutThisTitle"),
    /**
     * SAVE_FOR_LATER and SAVE_TO_COMPLETED use bare words as keys, with no bib prefix.
     */
    SAVE_FOR_LATER("forLater"),
    SAVE_TO_COMPLETED("completed"),
    MORE_ITEMS("moreItemsLikeThis"),
    BIB_AUTHOR_ACCESSIBILITY_KEY("bibAuthorAccessibilityLabel"),
    PUBLICATION_DATE_ACCESSIBILITY_KEY("bibPublicationDateAccessibilityLabel"),
    ADD_SHELF_SUCCESSFUL("addShelfSuccessful"),
    UPDATE_SHELF_FAILED("updateShelfFailed"),
    REMOVE_FOR_LATER_SHELF("removeForLaterShelfSuccessful"),
    REMOVE_COMPLETED_SHELF("removeCompletedShelfSuccessful"),
    RATING_BAR_ACCESSIBILITY_TEXT("bibRatingBarAccessibilityText"),
    ITEM_ACTIONS("itemActionText"),
    SAVE_FOR_LATER_ACCESSIBILITY_KEY("saveForLaterAccessibilityText"),
    SAVE_TO_COMPLETED_ACCESSIBILITY_KEY("saveToCompletedAccessibilityText"),
    REMOVE_FROM_FOR_LATER_ACCESSIBILITY_KEY("removeFromForLaterAccessibilityText"),
    REMOVE_FROM_COMPLETED_ACCESSIBILITY_KEY("removeFromCompletedAccessibilityText"),
    BIB_AVAILABILITY_DETAILS("bibAvailabilityDetails"),
    /**
     * Unlike the entry above, this key drops both the bib prefix and the word Details.
     */
    BIB_AVAILABILITY_LOCATION_DETAILS("availabilityByLocation")
}
