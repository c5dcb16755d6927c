package urls

import android.net.Uri
import app.util.UriUtils

/** A page of the library network's own web site. */
fun Uri.isSpecialUrl(): Boolean = UriUtils.isLibraryUri(this)

/** A page on the host of the library's CMS (none when the library has no CMS URL). */
fun Uri.isCmsUrl(cmsUrl: String?): Boolean =
    !cmsUrl.isNullOrEmpty() && host != null && host == Uri.parse(cmsUrl).host

/** The query's parameters, each name with its first value. */
fun Uri.getQueryParametersMap(): Map<String, String> =
    queryParameterNames.associateWith { getQueryParameter(it).orEmpty() }
