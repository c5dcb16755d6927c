package deeplink

import android.net.Uri

/** Tells whether a link the web view opens belongs to the signed-in session (the library's own site). */
interface LinkMatcher {
    fun match(url: Uri): Boolean
}
