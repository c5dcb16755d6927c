package common

import android.net.Uri
import deeplink.NewWindowDestination
import deeplink.UriResolver
import urls.isSpecialUrl

/** New windows on the library's own site go to the app; any other URL is not resolved. */
class NewUriResolver : UriResolver<NewWindowDestination> {
    override fun resolve(uri: Uri): NewWindowDestination? = uri.takeIf { it.isSpecialUrl() }?.let { NewWindowDestination(it) }
}
