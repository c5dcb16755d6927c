package app.strings

import androidx.core.os.LocaleListCompat
import java.util.Locale

/** The locales of a locale list in order (the locale-list mode of [ReadOnlyIterator]). */
class LocaleIterator(list: LocaleListCompat) : Iterator<Locale> {
    private val items = ReadOnlyIterator(list)

    override fun hasNext() = items.hasNext()

    override fun next() = items.next() as Locale
}
