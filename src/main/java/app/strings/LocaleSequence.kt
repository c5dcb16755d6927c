package app.strings

import androidx.core.os.LocaleListCompat as Strings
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
