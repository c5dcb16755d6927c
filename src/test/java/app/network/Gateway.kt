package app.network

import app.di.DaggerAppComponent
import app.prefs.UserPreferences
import com.selsanex.BiblioApplication
import com.selsanex.core.helpers.qahelpers.Environment
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.device.AndroidKeyStore
import stubs.gateway.GatewayStub

/**
 * The stub gateway (also the analytics collector), and the app's client to it from the application's component.
 */
class Gateway {
    val app = RuntimeEnvironment.getApplication()
    val stub = GatewayStub.start().also { System.setProperty("gateway.url", it.baseUrl); System.setProperty("analytics.url", it.baseUrl) }

    init {
        AndroidKeyStore.install()
    }

    // As SplashViewModel sets them on every start.
    val prefs = UserPreferences(app).apply { environment = Environment.PROD; siteId = "riverton" }
    private val component = (app as BiblioApplication).generatedComponent() as DaggerAppComponent
    val retrofit: Retrofit = component.provideRetrofit()
    val api: GatewayService = component.provideGatewayService()

    /** Stores the library's settings, as the library load at the start does. */
    fun loadLibrary() {
        prefs.libraryGatewayData = runBlocking { api.getLibrary("en-US").body() }
    }

    /** Runs the main looper until [done] (view models' coroutines wait for the stub there), twenty seconds at most. */
    fun until(done: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }
}
