package shelves

/** A row of the My Shelves list: a section header, or a shelf that opens its web page. */
sealed class ShelfItem {
    data class Header(val title: String) : ShelfItem()
    data class Link(val title: String, val count: Int, val link: EmptyLists?) : ShelfItem()
}
