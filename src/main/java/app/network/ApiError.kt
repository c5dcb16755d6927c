package app.network

import com.selsanex.core.datamodels.ErrorGatewayData

/**
 * Why a gateway call failed, before an ErrorMapper turns it into what the caller shows.
 */
sealed class ApiError {
    /** The request never got an answer (no network, refused, timed out). */
    object NoConnection : ApiError()

    /** An answer came that could not be read as the expected model. */
    object ServerError : ApiError()

    /** A 401 that a new session could not cure: the stored credentials no longer sign in. */
    object Unauthorized : ApiError()

    /** The call failed in any other way. */
    object UnknownLoadError : ApiError()

    /** The answer was fine, but its content was not (e.g. no session could be built from it). */
    object UnknownError : ApiError()

    /** A non-2xx answer, with the gateway's error body when it sent one. */
    data class HttpError(val statusCode: Int, val gatewayData: ErrorGatewayData?) : ApiError()
}
