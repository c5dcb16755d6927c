package app.network

/**
 * Turns an ApiError into the error value T of a repository's Outcome.
 */
fun interface ErrorMapper<T> {
    fun mapError(error: ApiError): T
}
