/*
 * Retrofit declarations for the live and debug collect endpoints, which share headers, query
 * parameters and body type.
 */
package com.bc.analytics.helpers

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AnalyticsService {

    /**
     * Response<Unit> drops the body, leaving status and headers; Retrofit omits a query parameter
     * whose value is null.
     */
    @POST("mp/collect")
    @Headers("Content-Type: application/json")
    suspend fun sendEvent(
        @Query("api_secret") secret: String?,
        @Query("measurement_id") id: String?,
        @Body payload: RequestBody,
    ): Response<Unit>

    @POST("debug/mp/collect")
    @Headers("Content-Type: application/json")
    suspend fun sendDebugEvent(
        @Query("api_secret") secret: String?,
        @Query("measurement_id") id: String?,
        @Body payload: RequestBody,
    ): Response<Unit>
}
