/*
 * Values the search screen stores as its load state before navigating.
 */
package app.search

enum class SearchTarget {
    SAVED_SEARCHES,
    BIB,
    BARCODE_SCANNER,
    AVAILABILITY_BY_LOCATION,
    LINK,
    NONE;
}
