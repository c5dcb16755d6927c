package app.network

import app.session.UserSessionManager
import com.google.gson.JsonParseException
import com.selsanex.core.datamodels.ErrorGatewayData
import com.selsanex.core.datamodels.Outcome
import kotlinx.coroutines.CancellationException
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

/**
 * Base of the gateway repositories. A 2xx answer with a body gives Outcome.Success, one without
 * (204, or a Unit body) Outcome.SuccessWithNoResponseBody; anything else is an ApiError that the
 * caller's ErrorMapper turns into Outcome.Error. [dispatcher] is the Retrofit the service was made by:
 * its converter reads the gateway's error body.
 */
abstract class BaseRepository(val dispatcher: Retrofit) {

    open suspend fun <T> apiCall(call: suspend () -> Response<T>) = execute(call)

    /** Errors become LocalizableErrors by ErrorMapper2's defaults. */
    suspend fun <T> execute(dataCall: suspend () -> Response<T>, sessionManager: UserSessionManager? = null) =
        execute(dataCall, ErrorMapper2(), sessionManager)

    /**
     * With a [sessionManager], a 401 renews the session (refreshSession signs in again with the stored
     * credentials) and repeats the call once; when the renewal fails the error is ApiError.Unauthorized.
     */
    suspend fun <T, E : Any> execute(
        dataCall: suspend () -> Response<T>,
        errorMapper: ErrorMapper<E>,
        sessionManager: UserSessionManager? = null
    ): Outcome<T, E> {
        var signedOut = false
        val renewing: suspend () -> Response<T> = {
            val response = dataCall()
            when {
                response.code() != 401 || sessionManager == null -> response
                sessionManager.refreshSession() is AuthResult.LoginSuccess -> dataCall()
                else -> response.also { signedOut = true }
            }
        }
        return safeApiCall(renewing, { errorMapper.mapError(if (signedOut) ApiError.Unauthorized else it) }, dispatcher)
    }

    suspend fun <T> runWithSession(dataCall: suspend () -> Response<T>, sessionManager: UserSessionManager) =
        execute(dataCall, sessionManager)

    suspend fun <T, E : Any> safeApiCall(
        call: suspend () -> Response<T>,
        errorMapper: ErrorMapper<E>,
        dispatcher: Retrofit
    ): Outcome<T, E> {
        val error = try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful) {
                return if (body == null || body == Unit) Outcome.SuccessWithNoResponseBody else Outcome.Success(body)
            }
            ApiError.HttpError(response.code(), response.errorBody()?.let { errorBody ->
                runCatching {
                    dispatcher.responseBodyConverter<ErrorGatewayData>(ErrorGatewayData::class.java, arrayOf())
                        .convert(errorBody)
                }.getOrNull()
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiError.NoConnection
        } catch (e: JsonParseException) {
            ApiError.ServerError
        } catch (e: Exception) {
            ApiError.UnknownLoadError
        }
        return Outcome.Error(errorMapper.mapError(error))
    }
}
