package jobs

import app.network.Gateway
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.host.Screen

/** The whole program from its start (issue 19): analytics, a deep link in a web page, the logged-out return, the background restart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WholeProgramTest {
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    private fun main() = Screen().apply {
        listOf("tap login_button", "type login_id 21000000000001", "type password 1234", "tap login_button").forEach { run(it) }
    }

    /** The page views the collector received from this app's GA client id (the posts may still be under way). */
    private fun pages(): List<String> {
        val clientId = gateway.prefs.gaIds?.firstOrNull()?.gaId
        repeat(50) {
            val pages = gateway.stub.analytics.toList().filter { it.get("client_id")?.asString == clientId }
                .flatMap { it.getAsJsonArray("events").map { e -> e.asJsonObject } }
                .filter { it.get("name").asString == "page_view" }.map { it.getAsJsonObject("params").get("page_title").asString }
            if ("My Borrowing" in pages || it == 49) return pages
            Thread.sleep(100)
        }
        return emptyList()
    }

    @Test
    fun `the screens walked through reach the analytics collector as page views of the app's client id`() {
        main().run("tap my_borrowing_navigation")
        assertTrue(pages().toString(), pages().containsAll(listOf("Onboarding", "Log in", "Home", "My Borrowing")))
    }

    @Test
    fun `a web page's search link opens the search with its request, a link off the whitelist opens outside the app`() {
        val screen = main()
        screen.run("tap my_borrowing_navigation")
        screen.run("tap Overdue")
        val search = screen.run("link https://riverton.library.example/v2/search?query=river&searchType=keyword")
        assertTrue(search, search.contains("fragment SearchFragment") && search.contains("The River Keeper"))
        screen.run("back")
        val outside = screen.run("link https://elsewhere.example/page")
        assertTrue(outside, outside.startsWith("opened outside the app: android.intent.action.VIEW https://elsewhere.example/page"))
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
        val before = screen.started.size
        screen.run("background 29")
        assertTrue(screen.started.toString(), screen.started.size == before)
        screen.run("background 31")
        assertTrue(screen.started.toString(), screen.started.takeLast(2) == listOf("SplashActivity", "MainActivity"))
    }
}
