package app.strings

import app.locale.Strings
import java.util.Locale

/**
 * Iterates over the locales held by a [Strings] instance.
 */
class LocaleSequence(val source: Strings) : Iterable<Locale> {
    /**
     * Every call creates a fresh iterator, so the sequence can be iterated repeatedly.
     */
    override fun iterator(): Iterator<Locale> = LocaleIterator(source)
}
