package app.util

import app.numbers.toQuantityLabel
import app.strings.LocaleProvider

/** Numbers in the user's language, for counts shown in texts. */
object QuantityStrings {
    fun formatCount(count: Int, localeProvider: LocaleProvider): String = count.toQuantityLabel(localeProvider)

    fun formatNumber(count: Int, localeProvider: LocaleProvider): String = count.toQuantityLabel(localeProvider)

    /** Texts read out one after the other (an accessibility label): "Riverton Library, Home". */
    fun join(parts: List<String>): String = parts.joinToString(", ")
}
