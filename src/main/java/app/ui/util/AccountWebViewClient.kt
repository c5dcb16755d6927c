/*
 * Drives an account web view: it reports loading start and end through onLoadingChanged and
 * classifies each URL through the optional callbacks. It hands main-frame navigations and history
 * updates to urlHandler. On pages whose URL contains an AccountSettingsPath fragment, it injects a
 * script that reports the typed text field value to a page-side AccountSwitch object when the
 * submit input is clicked.
 */
package app.ui.util

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import deeplink.DeepLinkWebViewClient
import deeplink.LinkMatcher
import webview.NavigationType

internal class AccountWebViewClient(
    val onLoadingChanged: (Boolean) -> Unit,
    val urlHandler: DeepLinkWebViewClient<*>,
    val onRouteMatched: ((Boolean) -> Unit)?,
    val onSessionLink: ((Boolean) -> Unit)?,
    val linkMatcher: LinkMatcher?,
    val onBibPageLink: ((Boolean) -> Unit)?,
    val onExternalUrl: ((String) -> Unit)?
) : WebViewClient() {

  /**
   * Each history update is also passed to urlHandler as a main-frame navigation. The return value
   * is ignored, so the WebView still records the entry.
   */
  override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
    if (view != null && url != null) {
      urlHandler.shouldOverrideUrlLoading(
        view,
        Uri.parse(url),
        NavigationType.MAIN_FRAME
      )
    }
    super.doUpdateVisitedHistory(view, url, isReload)
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    onLoadingChanged(false)
    // Check if page URL contains any of the settings paths we care about
    val isAccountSettingsUrl = url?.let {
      AccountSettingsPath.values().any { settingsPath ->
        it.contains(settingsPath.value)
      }
    } ?: false
    // The script binds to the first text input and the first submit input it finds. It reads the
    // field's value only at click time, so the latest text is sent.
    if(isAccountSettingsUrl){
      view?.loadUrl("javascript:(function() {\n" +
          "                    var inputField = document.querySelector('input[type=\"text\"]');\n" +
          "                    var button = document.querySelector('input[type=\"submit\"]');\n" +
          "                    button.addEventListener('click', function() {\n" +
          "                    var value = inputField.value;\n" +
          "                     AccountSwitch.accountSettingsSwitched(\"Updated account settings\", value);});\n" +
          "                    })()")
    }
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    // True when the URL contains any BibPathType fragment, e.g. ".../v2/record/123". A null URL
    // gives false. This callback runs before loading is reported as started.
    onRouteMatched?.invoke(BibPathType.values().any { url?.contains(it.value) == true })
    super.onPageStarted(view, url, favicon)
    onLoadingChanged(true)
  }

  override fun shouldInterceptRequest(
    view: WebView?,
    request: WebResourceRequest?
  ): WebResourceResponse? {
    return super.shouldInterceptRequest(view, request)
  }

  override fun shouldOverrideUrlLoading(
    view: WebView?,
    request: WebResourceRequest?
  ): Boolean {
    // These callbacks run for every request that has a URL, sub-frame requests included, and
    // before the scheme check below.
    request?.url?.let { url ->
      onSessionLink?.invoke(linkMatcher?.match(url) ?: false)
      onBibPageLink?.invoke(url.path?.contains(BibPathType.BIB_PAGE.value) ?: false)
      // Plain http URLs go to onExternalUrl, and returning true stops the WebView from loading
      // them itself.
      if (url.scheme == "http") {
        onExternalUrl?.invoke(url.toString())
        return true
      }
    }
    // Only main-frame requests reach urlHandler. Requests with a null view or request, and
    // sub-frame requests, get the default handling.
    return when (view != null && request != null && request.isForMainFrame) {
      true -> urlHandler.shouldOverrideUrlLoading(view, request.url, NavigationType.MAIN_FRAME)
      else -> super.shouldOverrideUrlLoading(view, request)
    }
  }
}
