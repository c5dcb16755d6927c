/*
 * Checks two resolvers. DeepLinkResolver maps library page links to app destinations, using the
 * library loaded into prefs. RegistrationResultResolver reports whether a registration is finished
 * from the page the web view reaches.
 */
package deeplink

import android.net.Uri
import app.network.Gateway
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Links on the library's pages that the app opens itself: login, a search (not a shelf), a location. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkResolverTest {
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    @Test
    fun `library links resolve to the app's screens`() {
        // Only this test loads the library, because the registration resolver takes no prefs.
        gateway.loadLibrary()
        val resolver = DeepLinkResolver(gateway.prefs)
        fun resolve(url: String) = resolver.resolve(Uri.parse(url))
        assertEquals(DeepLinkDestination.LoginDestination, resolve("https://riverton.library.example/user/login"))
        assertEquals("dickens", (resolve("https://riverton.library.example/v2/search?query=dickens") as DeepLinkDestination.SearchDestination).request.query)
        // A shelf parameter on a search link leaves it unresolved, and so does a host other than
        // the library's.
        assertEquals(null, resolve("https://riverton.library.example/v2/search?query=dickens&shelf=for_later"))
        assertEquals(DeepLinkDestination.LocationDestination("12"), resolve("https://riverton.library.example/locations/12"))
        assertEquals(null, resolve("https://elsewhere.example/user/login"))
    }

    @Test
    fun `leaving the registration form for the library's site is a finished registration`() {
        val resolver = RegistrationResultResolver()
        // The registration form's own link, even with registration=true, gives no result, while
        // the dashboard page counts as SUCCESS.
        assertEquals(null, resolver.resolve(Uri.parse("https://riverton.library.example/user/register?registration=true")))
        assertEquals(DeepLinkResult.SUCCESS, resolver.resolve(Uri.parse("https://riverton.library.example/user/dashboard")))
    }
}
