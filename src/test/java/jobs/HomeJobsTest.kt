package jobs

import app.network.Gateway
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Screen

/** The home area's jobs, run from the start as a user would, against the stub gateway. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    private fun home(): Pair<Screen, String> {
        val screen = Screen()
        // The splash and the dashboard's requests may take longer than one settle.
        listOf("wait 3", "tap login_button", "type login_id 21000000000001", "type password 1234", "tap login_button").forEach { screen.run(it) }
        return screen to screen.run("wait 3")
    }

    @Test
    fun `J7 the dashboard shows the stub's sections and the borrowing counts`() {
        val (_, shown) = home()
        listOf("\"Toddler Storytime\"", "items=3", "\"The River Keeper\"", "\"Museum passes\"", "\"Summer reading starts June 1\"", "\"Newspaper archive\"",
            "#overdueCountText \"2\"", "#readyCountText \"3\"", "#overdueLabelText \"Overdue\"").forEach { assertTrue("$it in $shown", shown.contains(it)) }
        assertTrue(shown, !shown.contains("????"))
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
        assertTrue(shown, shown.startsWith("activity MainActivity, fragment WebViewFragment") && shown.contains("\"Toddler Storytime\""))
    }

    @Test
    fun `J33 the header's message button lists the library messages, unread`() {
        val (screen, _) = home()
        val list = screen.run("tap libraryMessageImageButton")
        assertTrue(list, list.contains("\"Holiday closure\"") && list.contains("\"New self-checkout\"") && list.split("#unreadIndicator").size == 3)
    }
}
