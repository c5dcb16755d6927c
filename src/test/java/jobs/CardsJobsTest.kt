package jobs

import app.network.Gateway
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Screen

/** The cards and settings jobs, run from the program's start as a user would. */
@RunWith(RobolectricTestRunner::class)
class CardsJobsTest {
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    private fun signedIn() = Screen().also { screen ->
        listOf("wait 3", "tap login_button", "type login_id 21000000000001", "type password 1234", "tap login_button").forEach { screen.run(it) }
    }

    @Test
    fun `J26 J29 the card shows barcode, name and expiry, and the card in use is not removed`() {
        val screen = signedIn()
        val card = screen.run("tap libraryCardImageButton")
        assertTrue(card, card.contains("\"Ada Quill\"") && card.contains("\"21000000000001\"") && card.contains("Expires Jun 30, 2027"))
        val refused = screen.run("tap dismiss_button")
        assertTrue(refused, refused.contains("The card in use cannot be removed."))
    }

    @Test
    fun `J34 J40 the settings hub and about this app open their own screens`() {
        val screen = signedIn()
        val hub = screen.run("tap settingsImageButton")
        assertTrue(hub, hub.contains("fragment SettingsFragment") && hub.contains("\"Manage cards\"") && !hub.contains("failed"))
        val about = screen.run("tap About this app")
        assertTrue(about, about.contains("fragment AboutAppFragment") && about.contains("\"App version\""))
        val version = screen.run("tap App version")
        assertTrue(version, version.contains("fragment AppVersionFragment"))
    }

    @Test
    fun `J27 another patron's card is added from the card screen`() {
        val screen = signedIn()
        screen.run("tap libraryCardImageButton")
        screen.run("tap add_card_button")
        listOf("type login_id 21000000000002", "type password 5678").forEach { screen.run(it) }
        val cards = screen.run("tap login_button")
        assertTrue(cards, cards.contains("fragment LibraryCardFragment") && cards.contains("items=2") && cards.contains("\"My library cards\""))
    }
}
