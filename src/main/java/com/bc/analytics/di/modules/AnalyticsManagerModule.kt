/*
 * Builds the Retrofit AnalyticsService that posts events, using APIEndPoints for the base URL and
 * a lenient, pretty-printing Gson converter.
 */
package com.bc.analytics.di.modules

import com.bc.analytics.helpers.APIEndPoints
import com.bc.analytics.helpers.AnalyticsService
import com.bc.analytics.helpers.PrettyPrintInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration
import java.util.concurrent.TimeUnit

class AnalyticsManagerModule {

    fun provideAnalyticsService(): AnalyticsService {
        // Duration.ofSeconds(60).seconds is 60, so each whole call is capped at 60 seconds; every
        // call of this method builds a new client and service.
        return Retrofit.Builder()
            .baseUrl(APIEndPoints.baseURL())
            .client(
                OkHttpClient.Builder()
                    .callTimeout(Duration.ofSeconds(60).seconds, TimeUnit.SECONDS)
                    .addInterceptor(PrettyPrintInterceptor()).build()
            )
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setPrettyPrinting().setLenient().create())).build()
            .create(AnalyticsService::class.java)
    }
}
