/*
 * Runs the card and settings jobs end to end through the Screen driver. The driver takes text
 * commands such as tap, type, swipe, back and restart, and returns a text dump of the resulting
 * screen. Every test signs in from the program's start. The two-card tests add a second patron
 * through addSecondCard, which copes with the card being written after the card screen has read
 * its list. Assertions search the dump for #view ids, quoted texts, fragment and activity names
 * and items=N counts. Each passes the dump as its message, so a failure shows the screen.
 */
package jobs

import app.network.Gateway
import com.google.android.material.tabs.TabLayout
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

    private fun signedIn() = Screen().signIn()

    @Test
    fun `J26 J29 the card shows barcode, name and expiry, and the card in use is not removed`() {
        val screen = signedIn()
        val card = screen.run("tap libraryCardImageButton")
        // The card page must show the patron's name, the card number and the expiry, and must not
        // show the empty-state layout.
        assertTrue(card, card.contains("\"Ada Quill\"") && card.contains("\"21000000000001\"") && card.contains("Expires Jun 30, 2027") && !card.contains("#empty_state_layout"))
        // Removing the card in use gives a refusal message, not a confirmation.
        val refused = screen.run("tap dismiss_button")
        assertTrue(refused, refused.contains("The card in use cannot be removed."))
        // Tapping the dot of the card shown keeps that card.
        val dots = screen.find("tab_layout") as TabLayout
        // Clicking the selected tab's own view selects the page already shown, so the same patron
        // must stay on screen.
        dots.getTabAt(dots.selectedTabPosition)!!.view.performClick()
        assertTrue(screen.show().contains("\"Ada Quill\""))
    }

    @Test
    fun `J34 J40 the settings hub and about this app open their own screens`() {
        val screen = signedIn()
        val hub = screen.run("tap settingsImageButton")
        // The settings hub must open as its own fragment, list card management, and show no text
        // containing failed.
        assertTrue(hub, hub.contains("fragment SettingsFragment") && hub.contains("\"Manage cards\"") && !hub.contains("failed"))
        val about = screen.run("tap About this app")
        assertTrue(about, about.contains("fragment AboutAppFragment") && about.contains("\"App version\""))
        val version = screen.run("tap App version")
        assertTrue(version, version.contains("fragment AppVersionFragment") && version.contains("#app_version_url \"2.11.0\""))
    }

    @Test
    fun `J27 another patron's card is added from the card screen`() {
        val screen = signedIn()
        screen.run("tap libraryCardImageButton")
        val cards = screen.addSecondCard()
        assertTrue(cards, cards.contains("fragment LibraryCardFragment") && cards.contains("items=2") && cards.contains("\"My library cards\""))
        listOf("tap add_card_button", "type login_id 21000000000001", "type password 1234").forEach { screen.run(it) }
        val again = screen.run("tap login_button")
        // Once the first card is added, logging in with the same number again is refused.
        assertTrue(again, again.contains("This card is already added."))
    }

    /**
     * Adds the second patron's card on the card screen (its page is shown). The card's write (a GlobalScope launch in
     * CardsStorageImpl) may reach the database after the screen read the cards: then the screen is opened again, and its
     * second page is the added card's.
     */
    private fun Screen.addSecondCard(): String {
        listOf("tap add_card_button", "type login_id 21000000000002", "type password 5678").forEach { run(it) }
        val cards = run("tap login_button")
        // If the login's dump already lists two cards, the screen is already on the added card.
        if ("items=2" in cards) return cards
        run("back")
        // Back leaves the card screen, and reopening it waits, through until, for a dump that
        // lists both cards. The left swipe then shows the second page, which is the added card's.
        run("tap libraryCardImageButton", until = "items=2")
        return run("swipe view_pager left")
    }

    /**
     * Leaves the card screen on the added card's page, which the swipe and removal tests start
     * from.
     */
    private fun twoCards() = signedIn().also { screen -> screen.run("tap libraryCardImageButton"); screen.addSecondCard() }

    @Test
    fun `J4 J5 from adding a card, a PIN reset leads back to the card screen, and the no-card page opens`() {
        val screen = signedIn()
        // The PIN reset is reached from the add-card login and uses the second card's barcode. One
        // continue submits the form; the next, below, leaves the success page.
        listOf("tap libraryCardImageButton", "tap add_card_button", "tap forgot_pin_button", "type barcode 21000000000002", "tap continue_button").forEach { screen.run(it) }
        val back = screen.run("tap continue_button")
        assertTrue(back, back.contains("fragment LibraryCardFragment"))
        screen.run("tap add_card_button")
        // After returning to the card screen, the add-card flow still offers the no-card page.
        val noCard = screen.run("tap syre_no_button")
        assertTrue(noCard, noCard.contains("fragment SyreNoFragment"))
    }

    @Test
    fun `J28 the other card's page is swiped to and put in use`() {
        val screen = twoCards()
        // The added card's page is shown first, so swiping right reaches the first card, which is
        // in use.
        val first = screen.run("swipe view_pager right")
        assertTrue(first, first.contains("\"Ada Quill\"") && first.contains("\"IN USE\""))
        screen.run("swipe view_pager left")
        val switched = screen.run("tap Use this card")
        // After Use this card, the second patron's card is marked in use and the first patron's
        // name is gone from the dump.
        assertTrue(switched, switched.contains("\"Ben Marsh\"") && switched.contains("\"IN USE\"") && !switched.contains("Ada Quill"))
    }

    @Test
    fun `J28 the card switcher of the shelves toolbar switches to the chosen card, and the tab shows that patron's shelves`() {
        val screen = twoCards()
        listOf("back", "tap my_shelves_navigation", "tap action_switch").forEach { screen.run(it) }
        // The second argument is the text the driver waits for: the chosen patron's initials in
        // the toolbar.
        screen.run("tap Ben Marsh", "#initials \"BM\"")
        // The lambda is the condition that show waits on: the dump must no longer show a count of
        // 2.
        val shelves = screen.run("show") { "#countText \"2\"" !in it }
        assertTrue(shelves, shelves.contains("fragment MyShelvesFragment") && shelves.contains("#initials \"BM\"") && !shelves.contains("#countText \"2\""))
    }

    @Test
    fun `J29 another card is removed after the confirmation`() {
        val screen = twoCards()
        // Unlike the card in use, another card asks for confirmation, and removing it leaves one
        // item.
        val asked = screen.run("tap dismiss_button")
        assertTrue(asked, asked.contains("Remove this card from the app?"))
        val removed = screen.run("tap Remove card")
        assertTrue(removed, removed.contains("items=1") && removed.contains("\"Ada Quill\"") && !removed.contains("Ben Marsh"))
    }

    @Test
    fun `J35 logging out goes back to onboarding, also after a restart`() {
        val screen = signedIn()
        screen.run("tap settingsImageButton")
        screen.run("tap Log out")
        // The first Log out opens a confirmation whose button has the same label, so a second tap
        // confirms.
        val out = screen.run("tap Log out")
        assertTrue(out, out.contains("activity OnboardingActivity"))
        // After a restart the program still starts on onboarding, so the logout has outlasted the
        // process.
        val again = screen.run("restart")
        assertTrue(again, again.contains("activity OnboardingActivity"))
    }

    @Test
    fun `J41 unregistering takes the card's own barcode, and the patron is then unknown`() {
        val screen = signedIn()
        listOf("tap settingsImageButton", "tap About this app", "tap Unregister my account", "tap unregister_button").forEach { screen.run(it) }
        val wrong = screen.run("type input 21000000000009")
        // A barcode other than the signed-in card's keeps the Confirm button disabled.
        assertTrue(wrong, wrong.contains("\"Confirm\" disabled"))
        screen.run("type input 21000000000001")
        val gone = screen.run("tap Confirm")
        assertTrue(gone, gone.contains("activity OnboardingActivity"))
        listOf("tap login_button", "type login_id 21000000000001", "type password 1234").forEach { screen.run(it) }
        val unknown = screen.run("tap login_button")
        // The unregistered card's number and PIN are now rejected as incorrect.
        assertTrue(unknown, unknown.contains("The card number or PIN is not correct."))
    }
}
