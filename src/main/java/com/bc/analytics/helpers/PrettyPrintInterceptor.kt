/*
 * Logs each HTTP request and response, bodies included, by passing the chain to an OkHttp
 * HttpLoggingInterceptor. Its logger prints each line to standard output with the analytics
 * prefix, and the inner interceptor is built lazily on first use.
 */
package com.bc.analytics.helpers

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException

class PrettyPrintInterceptor : Interceptor {

    private val loggingInterceptor: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                println("$${getAnalyticsEmoji()} Analytics: $message")
            }
        }).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return loggingInterceptor.intercept(chain)
    }
}
