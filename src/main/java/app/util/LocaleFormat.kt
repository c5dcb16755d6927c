package app.util

import java.util.Locale

/** A name as shown: each word capitalised by the locale's rules. */
fun String.formatForLocale(locale: Locale): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(locale) } }
