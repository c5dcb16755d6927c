/*
 * Turns the WebView cookie-removal callback into a coroutine resume, whether or not removal
 * reported success.
 */
package app.session

import android.webkit.ValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CookieRemovalCallback<T>(private val continuation: Continuation<Unit>) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        continuation.resume(Unit)
    }
}
