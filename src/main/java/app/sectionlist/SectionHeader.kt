/*
 * Plain value for a section header with its item count.
 */
package app.sectionlist

data class SectionHeader(val id: String, val title: String, val totalCount: Int)
