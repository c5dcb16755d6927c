/*
 * Maps shelf titles, links and privacy toggles to keys; SHELVES and FOR_LATER_SHELVES_LINK both
 * resolve to myShelves.
 */
package app.strings

enum class ShelfStringKey(override val key: String) : LocalizationKey {
    SHELVES("myShelves"),
    COMPLETED_SHELVES_TITLE("completedShelfTitle"),
    IN_PROGRESS_SHELVES_TITLE("shelfInProgress"),
    FOR_LATER_SHELVES_TITLE("forLaterShelfTitle"),
    FOR_LATER_SHELVES_LINK("myShelves"),
    COMPLETED_SHELVES_LINK("completedShelves"),
    IN_PROGRESS_SHELVES_LINK("inProgressShelves"),
    SHELF_ITEM_SET_TO_PUBLIC("shelfItemSetToPublic"),
    SHELF_ITEM_SET_TO_PRIVATE("shelfItemSetToPrivate")
}
