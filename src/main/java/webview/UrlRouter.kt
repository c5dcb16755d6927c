package webview

import android.net.Uri
import android.webkit.WebView

/** Decides a web view's URL loads: true when the app has handled the URL itself. */
interface UrlRouter {
    fun shouldOverrideUrlLoading(view: WebView, url: Uri, requestContext: NavigationType): Boolean
}
