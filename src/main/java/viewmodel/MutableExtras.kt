package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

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
