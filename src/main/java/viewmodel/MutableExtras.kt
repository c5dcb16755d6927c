// CreationExtras keeps its constructor internal to lifecycle since 2.9; this copy of its mutable
// form still extends it, and keeps its values in a MutableCreationExtras.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

class MutableExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    private val map = MutableCreationExtras(initialExtras)

    override fun <T> get(key: Key<T>): T? = map[key]

    /**
     * Unchecked cast holds because putExtra ties each value to its Key<T>.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getExtra(key: Key<T>): T? {
        return map[key] as T?
    }

    fun <T> putExtra(key: Key<T>, value: T) {
        map[key] = value
    }
}
