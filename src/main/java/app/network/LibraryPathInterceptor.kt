/*
 * OkHttp interceptor that rewrites placeholder path segments before the request goes on.
 * {libraryDomain} becomes the selected library identifier, with a -qa suffix in the QA
 * environment, and {userId} becomes the current user id. The environment and user id come from
 * userPreferences, but the identifier is read from dispatcher.payload, which must be a
 * UserPreferences or the cast throws ClassCastException.
 */
package app.network

import com.selsanex.core.helpers.qahelpers.Environment

import okhttp3.Interceptor
import okhttp3.Response

import app.prefs.UserPreferences

import app.util.Dispatcher

import java.io.IOException

class LibraryPathInterceptor(
    private val userPreferences: UserPreferences, private val dispatcher: Dispatcher
) : Interceptor {
    // Replaces the {libraryDomain} and {userId} placeholder path segments with real values.
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlBuilder = request.url.newBuilder()
        val pathSegments = request.url.pathSegments
        if (pathSegments.contains("{libraryDomain}")) {
            // indexOf finds only the first match, so a second {libraryDomain} segment would be
            // sent unchanged.
            val index = pathSegments.indexOf("{libraryDomain}")
            val env = userPreferences.selectedEnvironment
            // Example: identifier central in QA is sent as central-qa; in any other environment it
            // is sent as central.
            val libIdentifier = if (env == Environment.QA) {
                (dispatcher.payload as UserPreferences).selectedLibraryIdentifier
                    .orEmpty() + "-qa"
            } else {
                (dispatcher.payload as UserPreferences).selectedLibraryIdentifier.orEmpty()
            }
            urlBuilder.setPathSegment(index, libIdentifier)
        }
        // Checked against the original segments, which is safe because setting the library segment
        // never moves the indexes.
        if (pathSegments.contains("{userId}")) {
            val index = pathSegments.indexOf("{userId}")
            val userId = userPreferences.currentUserId.toString()
            urlBuilder.setPathSegment(index, userId)
        }
        return chain.proceed(
            request.newBuilder()
                .url(urlBuilder.build())
                .build()
        )
    }
}
