package app.recycler

/**
 * Click callback of a list row: gets the row's item.
 */
fun interface Callback<T> {
    fun onItemClick(item: T)
}
