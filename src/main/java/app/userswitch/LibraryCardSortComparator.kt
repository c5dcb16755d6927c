/*
 * Sorts cards by descending sortKey, because p1 is compared to p0: keys 1, 3, 2 come out as 3, 2,
 * 1.
 */
package app.userswitch

import com.selsanex.database.entities.LibraryCard

class LibraryCardSortComparator<T> : Comparator<LibraryCard> {
    override fun compare(p0: LibraryCard, p1: LibraryCard): Int = compareValues(p1.sortKey, p0.sortKey)
}
