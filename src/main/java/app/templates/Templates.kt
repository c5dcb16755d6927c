package app.templates

/**
 * Replaces every occurrence of each key (for example "(libraryName)") with its value.
 */
fun String.fillTemplate(values: Map<String, String>): String =
    values.entries.fold(this) { text, (placeholder, value) -> text.replace(placeholder, value) }
