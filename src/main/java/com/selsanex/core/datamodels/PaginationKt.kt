package com.selsanex.core.datamodels

fun Pagination.hasMore(): Boolean = page < pages

// Returns the 1-based range of item positions shown on the current page
fun Pagination.getPageRange(): Pair<Int, Int> {
    if (count == 0) return 0 to 0
    // A negative start, such as page 0, falls back to 1.
    val start = ((limit * (page - 1)) + 1).let { if (it >= 0) it else 1 }
    // For example, limit 20, page 2 and count 35 give 21 to 35.
    val end = minOf(limit * page, count)
    return start to end
}
