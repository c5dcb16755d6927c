/*
 * Orders library cards by sortKey in descending order, because p1 is compared against p0.
 */
package app.userswitch

import com.selsanex.database.entities.LibraryCard

class LibraryCardComparator<T> : Comparator<LibraryCard> {
    override fun compare(p0: LibraryCard, p1: LibraryCard): Int = compareValues(p1.sortKey, p0.sortKey)
}
