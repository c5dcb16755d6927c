/*
 * Lookup keys for the labels of five tab bar entries.
 */
package app.strings

enum class TabKey(val key: String) {
    HOME("tabBarHome"),
    BORROWING("tabBarBorrowing"),
    SEARCH("tabBarSearch"),
    SHELVES("tabBarMyShelves"),
    LOCATIONS("tabBarLocations")
}
