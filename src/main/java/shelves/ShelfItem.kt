package shelves

/**
 * A row of the My Shelves list: a section header, a shelf that opens its web page, the divider under
 * a shelf, or the carousel of a dashboard section's titles.
 */
sealed class ShelfItem {
    data class Header(val title: String) : ShelfItem()
    data class Link(val title: String, val count: Int, val link: EmptyLists?) : ShelfItem()
    object Divider : ShelfItem()
    data class Carousel(val items: List<*>) : ShelfItem()
}
