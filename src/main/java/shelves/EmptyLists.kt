package shelves

import links.LinkDetails

/** What a shelf row (or an empty shelf) leads to: a web page. */
sealed class EmptyLists {
    data class Link(val details: LinkDetails) : EmptyLists()
}
