package app.ui.items

/** The divider row between two sections of a list; it has no data. */
object SectionDivider
