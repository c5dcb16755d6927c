package deeplink

import android.net.Uri

/** What a URL leads to in the app, null for a URL the app does not take over. */
fun interface UriResolver<T> {
    fun resolve(uri: Uri): T?
}
