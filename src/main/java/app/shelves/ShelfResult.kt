package app.shelves

/** A failed shelf call, as BibManagerImpl.ShelfErrorMapper sorts it. */
sealed class ShelfResult {
    data class NoConnection(val message: String) : ShelfResult()
    data class ServerError(val message: String) : ShelfResult()
    object Unauthorized : ShelfResult()
    /** An HTTP error: the configured message for its status, the status, and the gateway's own message. */
    data class ErrorResponse(val errorResponseMessage: String?, val statusCode: Int, val message: String?) : ShelfResult()
}
