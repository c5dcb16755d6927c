package app.text

/** The texts that have any, joined with ", " (a spoken label made of several parts). */
fun List<String?>.joinStrings(): String = filterNot { it.isNullOrBlank() }.joinToString(", ")
