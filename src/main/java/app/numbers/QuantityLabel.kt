package app.numbers

import app.strings.LocaleProvider
import java.text.NumberFormat
import java.util.Locale

/**
 * The count written as a number in the saved locale (the device's when none is saved).
 */
fun Int.toQuantityLabel(localeProvider: LocaleProvider): String =
    NumberFormat.getIntegerInstance(localeProvider.locale ?: Locale.getDefault()).format(this)
