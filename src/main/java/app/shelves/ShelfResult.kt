package app.shelves

import app.strings.ErrorStringKey

/**
 * A failed shelf call, as BibManagerImpl.ShelfErrorMapper sorts it. The checkout screen reads the
 * failures by what they show: SignedOut, WithMessage (a string key), WithText, Unknown (a string key)
 * or Pending; the mapper's four cases fall under those.
 */
sealed class ShelfResult {
    sealed class SignedOut : ShelfResult()
    sealed class WithMessage(val messageKey: String) : ShelfResult()
    data class WithText(val text: String) : ShelfResult()
    sealed class Unknown(val messageKey: String) : ShelfResult()
    data class Pending(val pendingMessage: String, val message: String) : ShelfResult()

    data class NoConnection(val message: String) : WithMessage(message)
    data class ServerError(val message: String) : Unknown(message)
    object Unauthorized : SignedOut()
    /** An HTTP error: the configured message for its status (else the server error), the status, and the gateway's own message. */
    data class ErrorResponse(val errorResponseMessage: String?, val statusCode: Int, val message: String?) :
        WithMessage(errorResponseMessage ?: ErrorStringKey.SERVER_ERROR.key)
}
