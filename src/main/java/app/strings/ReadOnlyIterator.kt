/*
 * Walks either a LocaleListCompat (mode 0) or an array (mode 1) through a single Iterator<Any>,
 * and the constructor chooses the mode. A null locale entry is returned as the default Locale.
 */
package app.strings

import androidx.core.os.LocaleListCompat as f_2
import java.util.Locale

class ReadOnlyIterator private constructor(
    private val mode: Int,
    private val source: Any,
) : Iterator<Any> {

    // Locale lists advance before reading, arrays read before advancing
    private var index: Int = if (mode == 0) -1 else 0

    constructor(localList: f_2) : this(0, localList)

    constructor(array: Array<Any>) : this(1, array)

    override fun hasNext(): Boolean {
        return when (mode) {
            0 -> index + 1 < (source as f_2).size()
            else -> index < (source as Array<*>).size
        }
    }

    override fun next(): Any {
        return when (mode) {
            0 -> {
                if (!hasNext()) throw NoSuchElementException()
                (source as f_2).get(++index) ?: Locale.getDefault()
            }
            else -> try {
                (source as Array<Any>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Undoes the post-increment, so a failed next leaves index at the array size: with
                // size 2 it stays 2, and later calls keep failing.
                index--
                throw NoSuchElementException(e.message)
            }
        }
    }

}
