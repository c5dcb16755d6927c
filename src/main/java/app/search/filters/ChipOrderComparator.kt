/*
 * Sorts FilterSelectionModel items after all others, since compareValues ranks false before true.
 */
package app.search.filters

import app.sectionlist.SwitchFilter as FilterSelectionModel

internal class ChipOrderComparator<T> : Comparator<T> {

    override fun compare(left: T, right: T): Int =
        compareValues(left is FilterSelectionModel, right is FilterSelectionModel)
}
