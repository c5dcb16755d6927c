package app.filterchips

/** An applied filter shown as a removable capsule: the filter item of its section, and its label. */
data class FilterCapsule(val sectionId: String?, val itemId: String, val label: String)
