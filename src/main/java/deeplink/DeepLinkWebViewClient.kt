/*
 * Decides for each navigation whether a web view loads a URL itself, passes it to a deep-link
 * handler or opens it outside the app. shouldOverrideUrlLoading asks the resolver first. It then
 * lets CMS URLs load in place, and only after that consults the overridable whitelist check.
 * Returning true means the web view does not load the URL.
 */
package deeplink

import android.net.Uri
import android.webkit.WebView
import androidx.core.net.toUri
import app.ui.util.KeyboardUtils
import urls.isCmsUrl
import app.checkout.CheckoutNavigator
import webview.NavigationType
import webview.UrlRouter
import whitelist.WhitelistEntryProvider

open class DeepLinkWebViewClient<T>(
    private val deepLinkRouter: DeepLinkHandler<T>,
    private val uriResolver: UriResolver<T>,
    private val whitelistEntryProvider: WhitelistEntryProvider,
    private val libraryInformationProvider: CheckoutNavigator,
    private val openExternally: Boolean
) : UrlRouter {

    final override fun shouldOverrideUrlLoading(
        view: WebView,
        url: Uri,
        requestContext: NavigationType
    ): Boolean {
        // A non-null destination is handed to the router before true is returned; apply keeps the
        // destination as the value tested against null.
        if (uriResolver.resolve(url)?.apply { deepLinkRouter.handle(this) } != null) {
            return true
        }

        if (url.isCmsUrl(libraryInformationProvider.getLibraryInformation()?.cmsUrl)
        ) {
            return false
        }

        // External opening is tried only when openExternally is false; otherwise the URL falls
        // through to the web view.
        if (!openExternally && shouldOpenExternally(url, requestContext)) {
            KeyboardUtils.openUrl(view.context, url.toString())
            return true
        }
        return false
    }

    open fun shouldOpenExternally(url: Uri, requestContext: NavigationType): Boolean {
        val urlString = url.toString()
        val whitelistedHosts = whitelistEntryProvider.provideWhiteListEntries()?.toSet()
        // An empty or missing whitelist lets every URL load in the web view. Otherwise a host
        // matches an entry exactly or as a subdomain, ignoring case: shop.example.org matches
        // example.org, but badexample.org does not.
        val canOpenInWebStandardBehavior =
            whitelistedHosts.isNullOrEmpty() ||
            setOfNotNull(urlString.toUri().host, urlString.getHost()).any { host ->
                whitelistedHosts.any { host.equals(it, true) || host.endsWith(".$it", true) }
            }
        return !canOpenInWebStandardBehavior
    }
}
