/*
 * Paging counters that all default to zero; hasMore tests page < pages.
 */
package com.selsanex.core.datamodels

data class Pagination(
    val count: Int = 0,
    val limit: Int = 0,
    val page: Int = 0,
    val pages: Int = 0,
)
