/*
 * Checks behaviour that spans screens: analytics events reaching the stub's collector, links
 * opened from a web page, logging out, and a long stay in the background. Analytics checks go
 * through collected(), which polls the posts the stub received for this app's client id, since
 * those posts may arrive after the screen has settled. @GraphicsMode NATIVE makes Robolectric use
 * its native graphics for this class.
 */
package jobs

import app.network.Gateway
import com.google.gson.JsonObject
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.host.Screen

/** The whole program from its start: analytics, a deep link in a web page, the logged-out return, the background restart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WholeProgramTest {
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    private fun main() = Screen().signIn()

    /** The parameters of the events of that name the collector received from this app's GA client id, once [done] holds (the posts may still be under way). */
    private fun collected(name: String, done: (List<JsonObject>) -> Boolean): List<JsonObject> {
        // If no id is stored, clientId is null and only posts without a client_id would match.
        val clientId = gateway.prefs.gaIds?.firstOrNull()?.gaId
        var events = emptyList<JsonObject>()
        // Up to 50 tries 100 ms apart, about five seconds; after that, whatever was found is
        // returned even though done never held.
        repeat(50) {
            // Each post holds an events array; the events are flattened, kept by name, and reduced
            // to their params objects.
            events = gateway.stub.analytics.toList().filter { it.get("client_id")?.asString == clientId }
                .flatMap { it.getAsJsonArray("events").map { e -> e.asJsonObject } }
                .filter { it.get("name").asString == name }.map { it.getAsJsonObject("params") }
            if (done(events)) return events
            Thread.sleep(100)
        }
        return events
    }

    @Test
    fun `the screens walked through reach the analytics collector as page views of the app's client id`() {
        main().run("tap my_borrowing_navigation")
        // Polling ends once a My Borrowing page view has arrived, the last screen walked to.
        val pages = collected("page_view") { e -> e.any { it.get("page_title").asString == "My Borrowing" } }.map { it.get("page_title").asString }
        // containsAll ignores order and extra views, so only the presence of the four titles is
        // checked.
        assertTrue(pages.toString(), pages.containsAll(listOf("Onboarding", "Log in", "Home", "My Borrowing")))
    }

    @Test
    fun `a title tapped on home reaches the collector as a content click with the session's engaged time, and opens its record page`() {
        val shown = main().run("tap bibLayout")
        assertTrue(shown, shown.contains("url=https://riverton.library.example/v2/record/S1001C102?"))
        // single() also fails the test if more than one content click arrived.
        val click = collected("bc_content_click") { it.isNotEmpty() }.single()
        assertEquals(click.toString(), "S1001C102", click.get("bib_metadata_id").asString)
        // The engaged time sent with the click must be at least 1 ms.
        assertTrue(click.toString(), click.get("engagement_time_msec").asLong >= 1)
    }

    @Test
    fun `a web page's search link opens the search with its request, a link to the library's site loads, a link off the whitelist opens outside the app`() {
        val screen = main()
        screen.run("tap my_borrowing_navigation")
        screen.run("tap Overdue")
        val search = screen.run("link https://riverton.library.example/v2/search?query=river&searchType=keyword")
        assertTrue(search, search.contains("fragment SearchFragment") && search.contains("The River Keeper"))
        screen.run("back")
        val site = screen.run("link ${gateway.stub.baseUrl}cms/blog/reading-challenge")
        // A link on the stub's own base URL loads inside the web view instead of opening
        // elsewhere.
        assertTrue(site, site.startsWith("loaded "))
        val outside = screen.run("link https://elsewhere.example/page")
        assertTrue(outside, outside.startsWith("opened outside the app: android.intent.action.VIEW https://elsewhere.example/page"))
        // A host that only begins with the library's host name is not treated as the library's
        // site.
        val lookalike = screen.run("link https://riverton.library.example.elsewhere.example/page")
        assertTrue(lookalike, lookalike.startsWith("opened outside the app: "))
    }

    @Test
    fun `logging out takes the patron back to onboarding`() {
        val screen = main()
        screen.run("tap settingsImageButton")
        screen.run("tap logout_button")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        val shown = screen.run("wait")
        assertTrue(shown, shown.startsWith("activity OnboardingActivity"))
    }

    @Test
    fun `more than 30 minutes in the background restart from the splash screen, less do not`() {
        val screen = main()
        // started lists the activities the screen has started, so its size before the background
        // stays is the baseline.
        val before = screen.started.size
        // 29 minutes is below the 30-minute limit, so no activity starts. 31 minutes is above it,
        // and the app starts SplashActivity and then MainActivity.
        screen.run("background 29")
        assertTrue(screen.started.toString(), screen.started.size == before)
        screen.run("background 31")
        assertTrue(screen.started.toString(), screen.started.takeLast(2) == listOf("SplashActivity", "MainActivity"))
    }
}
