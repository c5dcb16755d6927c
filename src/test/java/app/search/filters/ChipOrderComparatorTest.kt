package app.search.filters

import app.filterchips.FilterCapsule
import org.junit.Assert.assertEquals
import org.junit.Test

/** J13: in the filter list, the applied filters' chips come after the other rows; each side keeps its order. */
class ChipOrderComparatorTest {
    @Test
    fun `chips sort after the other rows, each side keeping its order`() {
        val books = FilterCapsule("format", "BK", "Books")
        val dvds = FilterCapsule("format", "DVD", "DVDs")
        val rows = listOf<Any>(books, "Format", dvds, "Sort by")
        assertEquals(listOf<Any>("Format", "Sort by", books, dvds), rows.sortedWith(ChipOrderComparator()))
    }
}
