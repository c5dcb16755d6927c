/*
 * Drives the home tab under Robolectric: each test signs in through home(), sends text commands to
 * Screen and checks the returned description of the screen, where quoted texts are shown strings
 * and #id entries are a view id with its text. Some tests change gateway.stub.store or
 * gateway.prefs before the first load or between commands, so the order of those changes and of
 * any pull on swipeRefresh decides what the dashboard shows. Other checks read the requests the
 * stub recorded, such as counts of dashboard or session calls, instead of the screen.
 */
package jobs

import app.network.Gateway
import com.selsanex.core.datamodels.EventsFilterPreferences
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Screen

/** The home area's jobs, run from the start as a user would, against the stub gateway. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * JUnit makes a new instance of the class for every test method, so each test builds its own
     * Gateway here and stop() ends that test's stub afterwards.
     */
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    /**
     * Returns the Screen, so a test can keep issuing commands, together with the text shown after
     * the extra three-second wait.
     */
    private fun home(): Pair<Screen, String> {
        val screen = Screen().signIn()
        // The dashboard's requests may take longer than one settle.
        return screen to screen.run("wait 3")
    }

    @Test
    fun `J7 the dashboard shows the stub's sections and the borrowing counts`() {
        // Only the shown text is used: every entry below must appear in it word for word, and the
        // assert message carries the whole text so a failure shows what was on screen.
        val (_, shown) = home()
        // The rating shelf's title and the for-later shelf's title come with the gateway's bibs (briefInfo).
        listOf("\"Toddler Storytime\"", "items=3", "\"The River Keeper\"", "\"Museum passes\"", "\"Summer reading starts June 1\"", "\"Newspaper archive\"",
            "#titleLabel \"Counting Stars\"", "#jacketTitleTextView \"Small Gardens\"",
            "#overdueCountText \"2\"", "#readyCountText \"3\"", "#overdueLabelText \"Overdue\"").forEach { assertTrue("$it in $shown", shown.contains(it)) }
        assertTrue(shown, !shown.contains("????"))
    }

    /** Three more books: six in all, so the new books row (five) has a second page and its "View all" shows. */
    private fun addBooks() =
        listOf("Paper Boats" to "2024", "Quiet Harbor" to "2018", "Lantern Street" to "2015").forEachIndexed { i, (title, year) ->
            gateway.stub.store.list("bibs").add(com.google.gson.JsonParser.parseString(
                """{"id": "S1001C20$i", "title": "$title", "authors": ["Ana Lind"], "format": "BK", "publicationDate": "$year", "bibType": "PHYSICAL", "items": []}"""))
        }

    @Test
    fun `J7 a title of the new books opens its page, View all of a longer row lists the new books under their title`() {
        // Must come before home(): the extra bibs have to be in the store when the dashboard first
        // loads, because this test never refreshes it.
        addBooks()
        val (screen, _) = home()
        // The title tapped belongs to the stub's own data, not to the added books, so its record
        // path S1001C102 is the one checked in the page's URL.
        val page = screen.run("tap Salt and Cedar")
        assertTrue(page, page.startsWith("activity MainActivity, fragment WebViewFragment") && page.contains("/v2/record/S1001C102?"))
        // Back returns to the dashboard so the View all tap below lands on the home row and not on
        // the web page.
        screen.run("back")
        val all = screen.run("tap View all")
        // Six books at five per row page give the count 1-5 of 6, and Paper Boats, one of the
        // added titles, must be in the list.
        assertTrue(all, all.contains("#searchTextView \"New Books\"") && all.contains("\"1-5 of 6 results\"") && all.contains("\"Paper Boats\""))
    }

    @Test
    fun `J7 On order lists the titles on order under the section's title`() {
        val (screen, _) = home()
        // The results arrive after the gateway answers, so the helper keeps waiting one second at
        // a time, up to ten, until "results" is shown.
        val shown = screen.run("tap On order", until = "results")
        assertTrue(shown, shown.contains("#searchTextView \"On order titles\"") && shown.contains("\"1-2 of 2 results\"") &&
            shown.contains("\"Counting Stars\"") && shown.contains("\"Songs of the Valley\""))
    }

    @Test
    fun `J8 the overdue shortcut opens the overdue page`() {
        val (screen, _) = home()
        val shown = screen.run("tap overdueLayout")
        assertTrue(shown, shown.startsWith("activity MainActivity, fragment WebViewFragment") && shown.contains("\"Overdue\""))
    }

    @Test
    fun `J22 an event of the dashboard opens its page`() {
        val (screen, _) = home()
        val shown = screen.run("tap eventMainLayout")
        assertTrue(shown, shown.startsWith("activity MainActivity, fragment WebViewFragment") && shown.contains("url=https://riverton.library.example/v2/events/event/E1?"))
    }

    @Test
    fun `J33 the header's message button lists the library messages, unread`() {
        val (screen, _) = home()
        val list = screen.run("tap libraryMessageImageButton")
        // Splitting on a marker yields one more piece than there are markers, so a size of 3 means
        // exactly two unread indicators, one for each message listed.
        assertTrue(list, list.contains("\"Holiday closure\"") && list.contains("\"New self-checkout\"") && list.split("#unreadIndicator").size == 3)
    }

    @Test
    fun `J7 pulling the dashboard down loads it again`() {
        val (screen, _) = home()
        // Counted again on every call, so the count taken before the pull can be compared with the
        // one after it; only paths ending in /lite/dashboard count.
        fun loads() = gateway.stub.requests.count { it.path.endsWith("/lite/dashboard") }
        val before = loads()
        screen.run("pull swipeRefresh")
        // Strictly greater: the pull must have sent at least one more dashboard request than the
        // first load did.
        assertTrue("${loads()} after $before", loads() > before)
    }

    @Test
    fun `J8 after a borrowing page the home reloads its counts signed in`() {
        val (screen, _) = home()
        // The web page hands the session to the library's site (all cookies cleared); closing the
        // messages list reloads the home, which signs in again on the 401.
        listOf("tap overdueLayout", "back", "tap libraryMessageImageButton").forEach { screen.run(it) }
        val shown = screen.run("back")
        // More than one /sessions request means a second sign-in followed the one signIn() made,
        // and the overdue count of 2 shows that the reload went through.
        assertTrue(shown, shown.contains("#overdueCountText \"2\"") && gateway.stub.requests.count { it.path.endsWith("/sessions") } > 1)
    }

    @Test
    fun `J22 more opens the library's events page`() {
        val (screen, _) = home()
        // The first "View all" is the events section's: the stub's events have a second page.
        val shown = screen.run("tap View all")
        assertTrue(shown, shown.contains("url=https://riverton.library.example/v2/events?"))
    }

    @Test
    fun `J22 after the dashboard failed once, pulling down shows the events`() {
        // The marker is stored before the first load, so the first dashboard request fails and the
        // events are missing until the pull.
        gateway.stub.store.list("_failOnce").add("lite/dashboard")
        val (screen, shown) = home()
        assertTrue(shown, !shown.contains("\"Toddler Storytime\""))
        val again = screen.run("pull swipeRefresh")
        assertTrue(again, again.contains("\"Toddler Storytime\""))
    }

    @Test
    fun `J23 the events filter shows only the chosen type's events, clear all every event`() {
        val (screen, _) = home()
        // Storytime's label carries its count of one, and after it is picked the apply button's
        // label names one filter.
        listOf("tap filterButton", "tap Event types", "tap Storytime (1)").forEach { screen.run(it) }
        val filtered = screen.run("tap View events (1 filter)")
        // The events row holds two items when filtered and three after Clear all, so the drop
        // shows that the filter reached the row.
        assertTrue(filtered, filtered.startsWith("activity MainActivity, fragment HomeFragment") && filtered.contains("#eventRowRecyclerView items=2"))
        listOf("tap filterButton", "tap Clear all").forEach { screen.run(it) }
        val all = screen.run("tap View events")
        // Clear all must also reset the saved preference to an EventsFilterPreferences built with
        // its defaults, compared by equality.
        assertTrue(all, all.contains("#eventRowRecyclerView items=3") && gateway.prefs.preferredEventFilters == EventsFilterPreferences())
    }

    @Test
    fun `J24 view all of the news lists the news`() {
        addBooks()
        val (screen, _) = home()
        // Storytime only: the events fit one page, so the first shown section's "View all" is the news' (the hidden events' one comes first in the tree).
        gateway.prefs.preferredEventFilters = EventsFilterPreferences(eventTypes = listOf("STORYTIME"))
        // The preference is set after the first load, so this pull is what reloads the dashboard
        // with only Storytime events.
        screen.run("pull swipeRefresh")
        val news = screen.run("tap titleMoreButtonLayout")
        // The news list opens in WebContent, not in the WebViewFragment used for record and event
        // pages.
        assertTrue(news, news.startsWith("activity MainActivity, fragment WebContent") && news.contains("\"Summer reading starts June 1\""))
    }

    @Test
    fun `J25 a staff list and a web card of the library's site open in the app, a custom link outside it`() {
        val (screen, _) = home()
        // The three dashboard links go different ways: the staff list and the web card stay inside
        // the app, while the custom link is handed to another app by a VIEW intent and the home
        // fragment stays on screen.
        val list = screen.run("tap Cozy mysteries")
        assertTrue(list, list.contains("url=https://riverton.library.example/v2/list/display/301?"))
        screen.run("back")
        val card = screen.run("tap Join the reading challenge")
        assertTrue(card, card.startsWith("activity MainActivity, fragment WebViewFragment") && card.contains("/cms/blog/reading-challenge"))
        screen.run("back")
        val link = screen.run("tap Museum passes")
        assertTrue(link, link.startsWith("opened outside the app: android.intent.action.VIEW https://riverton.library.example/passes\nactivity MainActivity, fragment HomeFragment"))
    }

    @Test
    fun `J33 a message read in its detail is no longer marked unread`() {
        val (screen, _) = home()
        // Opening one message's detail and going back marks it read; the list is opened again so
        // its unread markers are counted afresh.
        listOf("tap libraryMessageImageButton", "tap messageRow", "back").forEach { screen.run(it) }
        val list = screen.run("tap libraryMessageImageButton")
        // Two pieces after the split means one unread marker is left, down from the two counted in
        // the earlier test.
        assertTrue(list, list.contains("\"Holiday closure\"") && list.split("#unreadIndicator").size == 2)
    }
}
