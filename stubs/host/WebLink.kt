// The start's "link <url>" command, not part of the app: the user follows a link on the shown web
// page. Robolectric's WebView loads no pages, so the link goes to the page's WebViewClient as a tap
// would send it; a link the client leaves to the page is loaded, one it opens outside the app is told.
package stubs.host

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

internal fun follow(root: View, url: String): String {
    fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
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
    val outside = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.takeIf { it.component == null }
    return outside?.let { "opened outside the app: ${it.action} ${it.data}" } ?: "taken by the app: $url"
}
