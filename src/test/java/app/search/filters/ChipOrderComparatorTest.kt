package app.search.filters

import app.sectionlist.SwitchFilter
import org.junit.Assert.assertEquals
import org.junit.Test

/** J13: in the filter list, the switch filters come after the other rows; each side keeps its order. */
class ChipOrderComparatorTest {
    @Test
    fun `switch filters sort after the other rows, each side keeping its order`() {
        val books = SwitchFilter("format", "BK", "Books", null, false, false, true, null)
        val dvds = SwitchFilter("format", "DVD", "DVDs", null, false, true, true, null)
        val rows = listOf<Any>(books, "Format", dvds, "Sort by")
        assertEquals(listOf<Any>("Format", "Sort by", books, dvds), rows.sortedWith(ChipOrderComparator()))
    }
}
