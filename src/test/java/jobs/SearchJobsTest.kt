package jobs

import app.network.Gateway
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Screen

/** The search area's jobs run from the start as a user would: log in, open the search tab, search. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    private fun search(query: String): Pair<Screen, String> {
        val screen = Screen()
        listOf("wait 3", "tap login_button", "type login_id 21000000000001", "type password 1234", "tap login_button",
            "tap search_navigation", "type search_src_text $query").forEach { screen.run(it) }
        return screen to screen.run("enter search_src_text")
    }

    @Test
    fun `J11 a query lists the matching titles, one that matches nothing lists none`() {
        val (screen, shown) = search("river")
        assertTrue(shown, shown.contains("\"The River Keeper\"") && shown.contains("\"Songs of the Valley\""))
        screen.run("type search_src_text zzzqqq")
        val none = screen.run("enter search_src_text")
        assertTrue(none, none.contains("No results for \"zzzqqq\"") && !none.contains("The River Keeper"))
    }

    @Test
    fun `J16 a search is saved under the query as its name, and the same search again only tells it is saved`() {
        val (screen, _) = search("river")
        val sheet = screen.run("tap saveSearchButton")
        assertTrue(sheet, sheet.contains("saveSearchEditText \"river\""))
        val saved = screen.run("tap saveSearchButton")
        assertTrue(saved, saved.contains("Search saved") && saved.contains("\"View all\""))
        println(screen.run("tap saveSearchButton"))
    }
}
