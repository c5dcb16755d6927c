package com.selsanex.core.datamodels.webcontent

import app.strings.HomeStrings
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.DashboardSectionType

/** Answer of LibraryService.getWebCards: one page of CMS cards (20 a page) and the paging counts. */
data class WebCard(
    val current_page: Int = 1,
    val total_pages: Int = 1,
    val found_cards: Int = 0,
    val cards: List<Card>? = null
) {
    /** The home section of this type: one row with the cards, or no rows when there are none. */
    fun createDashboardSection(type: WebContentType): DashboardSection {
        val sectionType = when (type) {
            WebContentType.ONLINE_RESOURCES -> DashboardSectionType.ONLINE_RESOURCES
            WebContentType.NEWS -> DashboardSectionType.NEWS
            WebContentType.BLOGS -> DashboardSectionType.BLOGS
        }
        val title = when (type) {
            WebContentType.ONLINE_RESOURCES -> HomeStrings.ONLINE_RESOURCES
            WebContentType.NEWS -> HomeStrings.NEWS
            WebContentType.BLOGS -> HomeStrings.BLOG_POSTS
        }
        val rows = cards.orEmpty().takeIf { it.isNotEmpty() }?.let { listOf(DashboardData(expandableItems = it)) }
        return DashboardSection(sectionType, title.key, rows.orEmpty(), hasMore = total_pages > 1)
    }
}

/** A CMS card: its page, post type, publication date, title and picture. */
data class Card(
    val url: String,
    val postType: String,
    val datePublished: String? = null,
    val title: Text,
    val image: Image
) {
    data class Text(val text: String)
    data class Image(val bwCardImage21: Url)
    data class Url(val url: String?)
}
