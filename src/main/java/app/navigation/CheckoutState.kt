package app.navigation

/** The state of a checkout (or of a load): nothing yet, running, done with its value, or failed with a message. */
sealed class CheckoutState<out T> {
    object Idle : CheckoutState<Nothing>()
    object Loading : CheckoutState<Nothing>()
    data class Success<T>(val value: T) : CheckoutState<T>()
    data class Error<T>(val message: String?, val value: T?) : CheckoutState<T>()
}
