package app.search

/**
 * The search input's state: idle, a search with the shown query on its way, or the input (active or not).
 */
sealed class SearchInputState {
    object Idle : SearchInputState()
    object Loading : SearchInputState()
    data class Input(val isActive: Boolean) : SearchInputState()
}
