// The start's web page commands, not part of the app. Robolectric's WebView loads no pages: "link <url>"
// (the user follows a link on the shown page) goes to the page's WebViewClient as a tap would send it; a
// link the client leaves to the page is loaded, one it opens outside the app is told. "page <title>": the
// shown page finishes loading with that title, its clients told as a WebView tells them.
package stubs.host

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }

internal fun follow(root: View, url: String): String? {
    val page = web(root)?.takeIf { it.isShown } ?: return "no web page shown"
    val request = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    if (!shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request)) page.loadUrl(url).also { return "loaded $url" }
    // An activity outside the app is told by the screen, as it follows the activities started.
    val app = RuntimeEnvironment.getApplication()
    return "taken by the app: $url".takeIf { shadowOf(app).peekNextStartedActivity().let { it == null || it.component?.packageName == app.packageName } }
}

internal fun finish(root: View, title: String): String {
    val page = web(root)?.takeIf { it.isShown } ?: return "no web page shown"
    shadowOf(page).webChromeClient?.apply { onReceivedTitle(page, title); onProgressChanged(page, 100) }
    shadowOf(page).webViewClient?.onPageFinished(page, page.url)
    return "page loaded: $title"
}

/** An intent that names no activity of the app: what it opens (a chooser's intent in its place) and on what. */
internal fun opened(intent: Intent): String {
    @Suppress("DEPRECATION") val it = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.takeIf { intent.action == Intent.ACTION_CHOOSER } ?: intent
    return "opened outside the app: ${it.action} ${it.data ?: it.getStringExtra(Intent.EXTRA_TEXT)}"
}
