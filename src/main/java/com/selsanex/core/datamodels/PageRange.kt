package com.selsanex.core.datamodels

/** The 1-based positions of the first and last result on this page (getPageRange). */
val Pagination.pageRange: Pair<Int, Int> get() = getPageRange()
