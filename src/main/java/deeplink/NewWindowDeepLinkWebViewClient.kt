/*
 * A web-view client that resolves links to NewWindowDestination through NewUriResolver. It passes
 * false as openExternally, so URLs that fail the host check are opened outside the app.
 */
package deeplink

import android.net.Uri
import common.NewUriResolver
import app.checkout.CheckoutNavigator
import webview.NavigationType
import whitelist.WhitelistEntryProvider

class NewWindowDeepLinkWebViewClient(
    deepLinkRouter: DeepLinkHandler<NewWindowDestination>,
    whitelistEntryProvider: WhitelistEntryProvider,
    libraryInformationProvider: CheckoutNavigator
) : DeepLinkWebViewClient<NewWindowDestination>(
    deepLinkRouter,
    NewUriResolver(),
    whitelistEntryProvider,
    libraryInformationProvider,
    false
) {
    /**
     * A request for a new window always opens externally, whatever the whitelist says; other
     * navigation falls back to the host check.
     */
    override fun shouldOpenExternally(url: Uri, requestContext: NavigationType): Boolean {
        return if (requestContext == NavigationType.NEW_WINDOW) {
            true
        } else {
            super.shouldOpenExternally(url, requestContext)
        }
    }
}
