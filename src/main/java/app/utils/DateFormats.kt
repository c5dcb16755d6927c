package app.utils

import java.text.SimpleDateFormat
import java.util.Locale

/** This pattern as a SimpleDateFormat of [locale]. */
fun String.toSimpleDateFormat(locale: Locale): SimpleDateFormat = SimpleDateFormat(this, locale)
