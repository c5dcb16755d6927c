/*
 * Walks the borrowing, shelves, search-result, rating and settings screens as a signed-in patron,
 * sending text commands to Screen and checking the description it returns. Several tests also read
 * what the gateway's stub recorded after a tap, either the ratings, shelves and comments in its
 * store or the count of its /sessions requests. Those checks hold only if the tap's request has
 * already reached the stub when they run.
 */
package jobs

import app.network.Gateway
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import stubs.host.Screen

/** The web pages and lists area's jobs, run from the start as a user would. */
@RunWith(RobolectricTestRunner::class)
class PagesJobsTest {
    /**
     * Each test instance builds its own Gateway; stop() ends its stub after the test.
     */
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    private fun login() = Screen().signIn()

    @Test
    fun `J9 the borrowing tab lists the patron's summaries`() {
        val screen = login()
        val list = screen.run("tap my_borrowing_navigation")
        assertTrue(list, list.contains("\"Checked out\"") && list.contains("\"Holds\""))
        val page = screen.run("tap Borrowing history")  // a row below the screen
        assertTrue(page, page.contains("WebViewFragment") && page.contains("url=https://riverton.library.example/v2/recentlyreturned?"))
        // The page's sign-in link signs in again with the stored card.
        screen.run("link https://riverton.library.example/user/login") { gateway.stub.requests.count { it.path.endsWith("/sessions") } >= 2 }
        // Exactly two: one from signIn() and one from the page's login link. The wait above ends
        // as soon as the count reaches two, so a third sign-in would fail here.
        assertTrue(gateway.stub.requests.count { it.path.endsWith("/sessions") } == 2)
    }

    @Test
    fun `J18 the shelves tab lists the shelves`() {
        val screen = login()
        val list = screen.run("tap my_shelves_navigation")
        assertTrue(list, list.contains("\"For later\"") && list.contains("\"Completed\""))
        val page = screen.run("tap Completed")
        // Only checks that some web URL loaded, not which page it was.
        assertTrue(page, page.contains("WebViewFragment") && page.contains("url=http"))
    }

    @Test
    fun `J10 a search result opens its title page, shared once the page has loaded`() {
        val screen = login()
        listOf("tap search_navigation", "tap inactiveSearchLayout", "type search_src_text river", "enter search_src_text").forEach { screen.run(it) }
        val page = screen.run("tap The River Keeper")
        // While the page is still loading the share action must not be in the menu yet.
        assertTrue(page, page.contains("WebViewFragment") && page.contains("/record/S1001C101") && !page.contains("#action_share"))
        // This command stands for the web page finishing its load under that title; only after
        // that is action_share expected.
        screen.run("page The River Keeper")
        val share = screen.run("menu action_share")
        // Sharing hands the record's URL to another app through a SEND intent.
        assertTrue(share, share.startsWith("opened outside the app: android.intent.action.SEND https://riverton.library.example/v2/record/S1001C101?"))
    }

    @Test
    fun `J19 a title on the home rating shelf is rated, then commented`() {
        val screen = login()
        (screen.find("homeRecyclerView") as RecyclerView).scrollBy(0, 100000)
        // The very large scroll stops at the end of the home list; the one-second wait lets the
        // rows scrolled into view be laid out before rateButton is tapped.
        screen.run("wait 1")
        val sheet = screen.run("tap rateButton")
        assertTrue(sheet, sheet.contains("RatingSheetFragment") && sheet.contains("\"4 stars\"") && sheet.contains("#titleAuthorText \"Counting Stars "))
        screen.run("tap 4 stars")
        // The four stars are stored as a rating of 80 for S1001C107, the same title that the sheet
        // names.
        assertTrue(gateway.stub.store.objects("ratings").any { it.get("metadataId").asString == "S1001C107" && it.get("rating").asInt == 80 })
        // actionButton switches the sheet to comment mode, where rateButton's label becomes Save
        // comment.
        val comment = screen.run("tap actionButton")
        assertTrue(comment, comment.contains("#rateButton \"Save comment\"") && comment.contains("\"Your rating\""))
        screen.run("tap toggleButton")
        // single() also fails the test if the title sits on no shelf or on more than one, so the
        // rating must already have put it on exactly one shelf.
        assertTrue(gateway.stub.store.objects("shelves").single { it.get("metadataId").asString == "S1001C107" }.get("privateItem").asBoolean)
        screen.run("type commentEditText Loved the river scenes")
        // In comment mode this tap saves the typed text as a comment.
        screen.run("tap rateButton")
        assertTrue(gateway.stub.store.objects("comments").any { it.get("comment").asString == "Loved the river scenes" })
    }

    @Test
    fun `J36 account settings and the terms open their web pages`() {
        val screen = login()
        screen.run("tap settingsImageButton")
        val account = screen.run("tap Account settings")
        // The account settings and terms pages open in SettingsWebViewFragment, not in the main
        // web view.
        assertTrue(account, account.contains("SettingsWebViewFragment") && account.contains("url=https://riverton.library.example/user_profile"))
        screen.run("back")
        screen.run("tap About this app")
        val terms = screen.run("tap Terms of service")
        assertTrue(terms, terms.contains("SettingsWebViewFragment") && terms.contains("url=https://riverton.library.example/info/terms"))
    }
}
