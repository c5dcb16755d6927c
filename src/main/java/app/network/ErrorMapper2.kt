/*
 * Turns each ApiError into a LocalizableError made of string keys. Connection, load and server
 * errors get fixed keys. Unauthorized and HttpError look their status code up in statusCodeKeyMap.
 * Anything without an entry falls back to defaultDescriptionKey.
 */
package app.network

import app.strings.ErrorStringKey
import app.strings.LocalizableError

class ErrorMapper2(
    private val statusCodeKeyMap: Map<Int, String> = mapOf(
        401 to ErrorStringKey.UNAUTHORIZED_ERROR.key,
        503 to ErrorStringKey.UNDER_MAINTENANCE_ERROR.key
    ),
    private val defaultDescriptionKey: String = ErrorStringKey.SERVER_ERROR.key,
    private val errorTitleKey: String = ErrorStringKey.ERROR.key
) : ErrorMapper<LocalizableError> {
    override fun mapError(error: ApiError): LocalizableError {
        // With no else branch, a new ApiError subtype won't compile until it gets a case here.
        // With the default map, HttpError 503 gives the maintenance key, while 404 has no entry
        // and falls back to the default key.
        val description = when (error) {
            is ApiError.NoConnection -> ErrorStringKey.NO_CONNECTION.key
            is ApiError.UnknownLoadError -> ErrorStringKey.UNKNOWN_LOAD_ERROR.key
            is ApiError.ServerError -> ErrorStringKey.SERVER_ERROR.key
            is ApiError.Unauthorized -> statusCodeKeyMap[401] ?: defaultDescriptionKey
            is ApiError.UnknownError -> defaultDescriptionKey
            is ApiError.HttpError -> statusCodeKeyMap[error.statusCode] ?: defaultDescriptionKey
        }
        // The title is the same for every error. rawError holds the error's string form.
        return LocalizableError(
            descriptionKey = description,
            titleKey = errorTitleKey,
            rawError = "$error"
        )
    }
}
