package app.network

import android.webkit.CookieManager
import app.cookies.WebViewCookieJar
import app.prefs.UserPreferences
import app.util.Dispatcher
import com.google.gson.Gson
import com.selsanex.core.helpers.qahelpers.Environment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.device.AndroidKeyStore
import stubs.gateway.GatewayStub

/**
 * The stub gateway, and the app's client to it built as DaggerAppComponent.provideRetrofit() builds
 * it (same interceptors, cookie jar and gateway.url), until that component compiles.
 */
class Gateway {
    val app = RuntimeEnvironment.getApplication()
    val stub = GatewayStub.start().also { System.setProperty("gateway.url", it.baseUrl) }

    init {
        AndroidKeyStore.install()
    }

    // As SplashViewModel sets them on every start.
    val prefs = UserPreferences(app).apply { environment = Environment.PROD; siteId = "riverton" }
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("gateway.url")!!)
        .client(
            OkHttpClient.Builder().socketFactory(TrackingSocketFactory())
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
                .addInterceptor(LibraryPathInterceptor(prefs, Dispatcher(prefs)))
                .addInterceptor(UserAgentInterceptor())
                .cookieJar(WebViewCookieJar(CookieManager.getInstance()))
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
    val api: GatewayService = retrofit.create(GatewayService::class.java)

    /** Stores the library's settings, as the library load at the start does. */
    fun loadLibrary() {
        prefs.libraryGatewayData = runBlocking { api.getLibrary("en-US").body() }
    }
}
