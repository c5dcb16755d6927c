package extensions

import java.util.Locale

/** A name as the home greeting shows it: each word lower case with its first letter upper case ("JANE doe" gives "Jane Doe"). */
fun String.formatName(locale: Locale): String =
    trim().split(" ").filter { it.isNotEmpty() }.joinToString(" ") { word ->
        word.lowercase(locale).replaceFirstChar { it.titlecase(locale) }
    }
