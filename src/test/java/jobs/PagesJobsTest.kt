package jobs

import app.network.Gateway
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Screen

/** The web pages and lists area's jobs, run from the start as a user would. */
@RunWith(RobolectricTestRunner::class)
class PagesJobsTest {
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    private fun login() = Screen().also { s ->
        listOf("tap login_button", "type login_id 21000000000001", "type password 1234", "tap login_button").forEach { s.run(it) }
    }

    @Test
    fun `J9 the borrowing tab lists the patron's summaries`() {
        val screen = login()
        val list = screen.run("tap my_borrowing_navigation")
        assertTrue(list, list.contains("\"Checked out\"") && list.contains("\"Holds\""))
        val page = screen.run("tap Overdue")
        println("J9>>\n$page")
        assertTrue(page, page.contains("WebViewFragment") && page.contains("url=http"))
    }

    @Test
    fun `J18 the shelves tab lists the shelves`() {
        val screen = login()
        val list = screen.run("tap my_shelves_navigation")
        assertTrue(list, list.contains("\"For later\"") && list.contains("\"Completed\""))
        val page = screen.run("tap Completed")
        println("J18>>\n$page")
        assertTrue(page, page.contains("WebViewFragment") && page.contains("url=http"))
    }

    @Test
    fun `J36 account settings`() {
        val screen = login()
        val settings = screen.run("tap settingsImageButton")
        println("J36a>>\n$settings")
        assertTrue(settings, settings.contains("SettingsFragment"))
        println("J36b>>\n" + screen.run("tap Accessibility"))
    }
}
