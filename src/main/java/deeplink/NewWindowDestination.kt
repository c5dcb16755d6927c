package deeplink

import android.net.Uri

/** A page of the library's own site that a web view asked to open in a new window. */
data class NewWindowDestination(val uri: Uri)

/** The host of a URL given with or without its scheme. */
internal fun String.getHost(): String? = Uri.parse(if (contains("://")) this else "https://$this").host
