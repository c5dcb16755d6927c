/*
 * Sends one event through GA4MPClientImpl to a started GatewayStub and checks what the stub
 * recorded as received.
 */
package com.bc.analytics.helpers

import app.features.LibraryFeature
import app.features.LibraryFeatures
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.gateway.GatewayStub

/** Analytics events go to the collector as sent, also when no key has been delivered. */
@RunWith(RobolectricTestRunner::class)
class GA4MPClientImplTest {
    /**
     * The stub starts when the test instance is built and is stopped after each test.
     */
    private val stub = GatewayStub.start()

    @After
    fun stop() = stub.stop()

    @Test
    fun `an event reaches the collector`() {
        // Retrofit points at the stub's base URL, so AnalyticsService requests land on the stub.
        val service = Retrofit.Builder().baseUrl(stub.baseUrl).build().create(AnalyticsService::class.java)
        val features = object : LibraryFeatures {
            override fun getSearchCategoryModel() = null
            override fun isEnabled(feature: LibraryFeature) = false
            override fun getGa4KeyAndIv() = "" to ""
        }
        val client = GA4MPClientImpl(service, GA4KeysImpl(features))
        val event = mapOf("name" to "screen_view", "params" to mapOf("screen_name" to "Login"))
        runBlocking { client.logEvent(mapOf("client_id" to "device-1", "events" to listOf(event))) }
        // The stub's analytics list must hold exactly one body, and its first event must be named
        // screen_view.
        assertEquals("screen_view", stub.analytics.single().getAsJsonArray("events")[0].asJsonObject.get("name").asString)
    }
}
