/*
 * Turns a URI into a DeepLinkDestination, or null when the link is not one handled here. Only
 * special URLs, or URLs on the CMS host taken from the stored library gateway data, are
 * considered. Their path is then matched by substring against the login, search and location
 * patterns, in that order.
 */
package deeplink

import android.net.Uri
import app.prefs.UserPreferences
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import urls.getQueryParametersMap
import urls.isCmsUrl
import urls.isSpecialUrl

class DeepLinkResolver(
    private val preferences: UserPreferences
) : UriResolver<DeepLinkDestination> {
    override fun resolve(uri: Uri): DeepLinkDestination? {
        val path = uri.path?.takeIf {
            uri.isSpecialUrl() ||
                uri.isCmsUrl(preferences.libraryGatewayData?.cmsUrl.orEmpty())
        } ?: return null

        return when {
            path.contains("/user/login") -> {
                DeepLinkDestination.LoginDestination
            }
            path.contains("/v2/search") -> {
                // A search link with a shelf query parameter is not resolved and yields null.
                uri.getQueryParametersMap().takeIf { !it.contains("shelf") }
                    ?.let { SearchRequest.from(it) }
                    ?.let { DeepLinkDestination.SearchDestination(it) }
            }
            path.contains("/locations") -> {
                // The last path segment is the ID: "/locations/42" splits into "", "locations" and
                // "42", giving "42".
                path.split("/")
                    .takeIf { it.size > 1 }
                    ?.last()
                    ?.let { DeepLinkDestination.LocationDestination(it) }
            }
            else -> null
        }
    }
}
