package app.search

/**
 * The search input's state: idle, or a search with the shown query on its way.
 */
sealed class SearchInputState {
    object Idle : SearchInputState()
    object Loading : SearchInputState()
}
