package common

import androidx.annotation.DrawableRes

/**
 * State of a screen's load: nothing asked yet, loading, loaded data, or an error with its message,
 * icon, optional title and optional button text (no button when null).
 */
sealed class ViewState<out T> {
    object Idle : ViewState<Nothing>()

    object Loading : ViewState<Nothing>()

    data class Success<out T>(val data: T) : ViewState<T>()

    data class Error(
        val message: String,
        @DrawableRes val icon: Int,
        val title: String? = null,
        val buttonText: String? = null,
    ) : ViewState<Nothing>()
}
