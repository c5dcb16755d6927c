/*
 * Value for a subsection header, with its icon held as an Int.
 */
package app.sectionlist

data class SubsectionHeader(val id: String, val title: String, val icon: Int)
