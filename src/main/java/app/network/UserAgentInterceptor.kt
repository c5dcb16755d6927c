/*
 * Sends every request with one fixed User-Agent header; header() replaces any User-Agent already
 * present instead of adding a second one.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

import java.io.IOException

class UserAgentInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        val requestBuildOne = requestBuilder.header(
            "User-Agent", "ShelfReader/2.11.0 (Android; 1351)"
        )
        return chain.proceed(requestBuildOne.build())
    }
}
