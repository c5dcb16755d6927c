/*
 * Describes a collapsible section header, and a static factory builds its accessibility text.
 * Factory.create picks an expand or collapse message from the current state, inserts the title,
 * and appends the count when it is positive.
 */
package app.sectionlist

import app.features.Translator
import app.strings.FilterStrings
import app.features.format

data class ExpandableSectionHeader(
    val id: String,
    val title: String,
    val contentDescription: String,
    val isExpanded: Boolean,
    val totalCount: Int
) {
    class Factory {
        companion object {
            fun create(
                stringsDataSource: Translator,
                id: String,
                title: String,
                isExpanded: Boolean,
                totalCount: Int
            ): ExpandableSectionHeader {
                // An expanded header uses the collapse key, and a collapsed one uses the expand
                // key.
                val contentDescriptionStringKey = if (isExpanded) {
                    FilterStrings.ACTION_COLLAPSE_ACCESSIBILITY_TEXT
                } else {
                    FilterStrings.ACTION_EXPAND_ACCESSIBILITY_TEXT
                }

                // The count is joined directly with no separator, so a formatted text "X" with
                // totalCount 3 becomes "X3". A count of zero or below adds nothing.
                val contentDescription = if (totalCount > 0) {
                    stringsDataSource.format(
                        contentDescriptionStringKey.key,
                        mapOf("filterName" to title)
                    ) + totalCount
                } else {
                    stringsDataSource.format(
                        contentDescriptionStringKey.key,
                        mapOf("filterName" to title)
                    )
                }

                return ExpandableSectionHeader(id, title, contentDescription, isExpanded, totalCount)
            }
        }
    }
}
