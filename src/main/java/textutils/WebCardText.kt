package textutils

import android.net.Uri
import app.strings.HomeStrings
import com.selsanex.core.datamodels.webcontent.WebContentType

/** True when this address is on the host of [baseUrl] (the library's own site). */
fun String.matchesBaseUrl(baseUrl: String): Boolean =
    Uri.parse(this).host?.equals(Uri.parse(baseUrl).host, ignoreCase = true) == true

/** The title key of a CMS post type (news, blog, online resource); any other type is its own key. */
fun String.toTitleKey(): String = when (this) {
    WebContentType.NEWS.value -> HomeStrings.NEWS.key
    WebContentType.BLOGS.value -> HomeStrings.BLOG_POSTS.key
    WebContentType.ONLINE_RESOURCES.value -> HomeStrings.ONLINE_RESOURCES.key
    else -> this
}
