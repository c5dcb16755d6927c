package app.util

import android.net.Uri

object UriUtils {
    /** Each query parameter once, with its first value. */
    fun getQueryParameters(uri: Uri): Map<String, String?> =
        uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }

    /** A page of the library network's own web site (https, a host under library.example). */
    fun isLibraryUri(uri: Uri): Boolean = uri.scheme == "https" && uri.host?.endsWith(".library.example") == true
}
