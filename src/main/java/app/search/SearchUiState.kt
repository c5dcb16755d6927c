/*
 * Search UI state: either Idle, or Input carrying an active flag.
 */
package app.search

sealed class SearchUiState {
    object Idle : SearchUiState()
    data class Input(val isActive: Boolean) : SearchUiState()
}
