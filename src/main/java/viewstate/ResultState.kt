package viewstate

/**
 * The state of a load: idle, loading, the data, or an error / empty state with its message, picture,
 * title, button text and where the button leads (dismissTarget, e.g. SearchTarget.LINK).
 */
sealed class ResultState<out T> {
    object Idle : ResultState<Nothing>()
    object Loading : ResultState<Nothing>()
    data class Success<T>(val data: T) : ResultState<T>()
    data class ErrorState(
        val message: String?,
        val imgResId: Int,
        val title: String? = null,
        val btnTxt: String? = null,
        val dismissTarget: Enum<*>? = null
    ) : ResultState<Nothing>()
}
