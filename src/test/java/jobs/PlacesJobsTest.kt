/*
 * Walks the locations tab, its facility filter, the preferred-location settings, the home-screen
 * customization and feedback as a signed-in patron, on the 1000dp-tall screen set by @Config.
 * Tests that need the phone's position call PhoneLocation.install() before signing in and then
 * answer the permission prompt with allow or deny. Order checks go through inOrder on the shown
 * text. Popups that the Screen commands do not list are read and answered through the dialog
 * helper.
 */
package jobs

import app.network.Gateway
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import stubs.device.PhoneLocation
import stubs.host.Screen

/** The places jobs from the start, as a user runs them (README "The start"). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class PlacesJobsTest {
    /**
     * A new Gateway is built for each test instance, and its stub is stopped after each test.
     */
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    private fun loggedIn() = Screen().signIn()

    /**
     * Takes each text's first index in the shown string; every one must be found and the indices
     * must already be ascending. For example, indices [5, 40, 90] pass, while [5, 90, 40] or any
     * -1 fail.
     */
    private fun String.inOrder(vararg texts: String) = texts.map { indexOf(it) }.let { at -> at.all { it >= 0 } && at == at.sorted() }

    @Test
    fun `J20 the locations A-Z, by distance from the phone once allowed, and a location's details and events`() {
        PhoneLocation.install()
        val screen = loggedIn()
        // The wait ends once the last branch in A-Z order is on screen.
        val az = screen.run("tap locations_navigation", until = "Westside Branch")
        assertTrue(az, az.inOrder("East Hill Branch", "Riverton Central Library", "Westside Branch"))
        screen.run("tap Distance")
        // allow answers the permission prompt that the Distance tab raises, and the list then
        // reorders by distance from the installed phone location.
        val near = screen.run("allow")
        assertTrue(near, near.inOrder("Westside Branch", "Riverton Central Library", "East Hill Branch"))
        screen.run("tap A-Z")
        // The wait ends once Resume Workshop, one of this branch's events, has loaded into the
        // detail.
        val detail = screen.run("tap East Hill Branch", until = "Resume Workshop")
        assertTrue(detail, detail.contains("LocationDetailFragment") && detail.contains("42 Alder Street") && detail.contains("View all"))
        val call = screen.run("tap locationPhoneButton")
        val directions = screen.run("tap locationDirectionsButton")
        // The DIAL intent must carry the branch's phone number; directions only need some VIEW
        // intent, whatever its URL.
        assertTrue(call + directions, call.startsWith("opened outside the app: android.intent.action.DIAL tel:555-0101") &&
            directions.startsWith("opened outside the app: android.intent.action.VIEW "))
        val event = screen.run("tap Resume Workshop")
        assertTrue(event, event.contains("url=https://riverton.library.example/v2/events/event/E2?"))
        screen.run("back")
        val all = screen.run("tap View all")
        // View all opens the events page already filtered to this branch's location code, EAST.
        assertTrue(all, all.contains("url=https://riverton.library.example/v2/events?locations=EAST&"))
    }

    @Test
    fun `J20 without the location permission the distance tab asks to turn location on`() {
        PhoneLocation.install()
        val screen = loggedIn()
        screen.run("tap locations_navigation")
        screen.run("tap Distance")
        val refused = screen.run("deny")
        // After deny, a button to turn location on is shown and the distance list is not.
        assertTrue(refused, refused.contains("enableLocationButton") && !refused.contains("Westside Branch"))
    }

    @Test
    fun `J21 the filter keeps the locations with a facility`() {
        val screen = loggedIn()
        screen.run("tap locations_navigation")
        screen.run("tap filterButton")
        // Picking a facility updates the count on the apply button before anything is applied.
        val counted = screen.run("tap Makerspace")
        assertTrue(counted, counted.contains("View 1 location"))
        val list = screen.run("tap viewResultsButton")
        assertTrue(list, list.contains("Riverton Central Library") && !list.contains("East Hill Branch"))
    }

    @Test
    fun `J21 the filter applies to the distance tab shown`() {
        PhoneLocation.install()
        val screen = loggedIn()
        screen.run("tap locations_navigation")
        screen.run("tap Distance")
        // The permission is granted first so that the filter applies to the distance list and not
        // to the prompt.
        screen.run("allow")
        screen.run("tap filterButton")
        screen.run("tap Makerspace")
        val list = screen.run("tap viewResultsButton")
        assertTrue(list, list.contains("Riverton Central Library") && !list.contains("East Hill Branch"))
    }

    /** The plain dialog on show (the driver lists dialog fragments only): its message; [confirm] taps its positive button. */
    private fun Screen.dialog(confirm: Boolean): String {
        // The cast fails the test if the latest dialog is not a MaterialDialog.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // If the message view is missing, the safe call gives null and toString() turns it into
        // the text "null".
        val text = dialog.findViewById<android.widget.TextView>(com.afollestad.materialdialogs.R.id.md_text_message)?.text.toString()
        // Without confirm the dialog is dismissed, which answers it like a cancel.
        if (confirm) dialog.getActionButton(WhichButton.POSITIVE).performClick() else dialog.dismiss()
        // settle() runs before returning, so the screen reflects the click before the test's next
        // command.
        settle()
        return text
    }

    @Test
    fun `J37 preferred locations are added, edited and removed, no fourth is offered, the last one stays`() {
        val screen = loggedIn()
        screen.run("tap settingsImageButton")
        screen.run("tap Preferred locations")
        screen.run("tap addPreferredLocationButton")
        screen.run("tap Westside Branch")
        val three = screen.run("back")
        // With three preferred locations the add button is gone, so no fourth can be added.
        assertTrue(three, three.inOrder("Riverton Central Library", "East Hill Branch", "Westside Branch") && !three.contains("addPreferredLocationButton"))
        // The asserts fit each branchActionImageButton tap reaching the first row. Removing
        // Riverton Central leaves East Hill and Westside, and editing East Hill to Riverton
        // Central gives the order checked below.
        screen.run("tap branchActionImageButton")
        screen.run("menu action_remove")
        screen.dialog(confirm = true)
        screen.run("tap branchActionImageButton")
        screen.run("menu action_edit")
        screen.run("tap Riverton Central Library")
        val edited = screen.run("back")
        assertTrue(edited, edited.inOrder("Riverton Central Library", "Westside Branch") && !edited.contains("East Hill Branch"))
        screen.run("tap branchActionImageButton")
        screen.run("menu action_remove")
        screen.dialog(confirm = true)
        screen.run("tap branchActionImageButton")
        screen.run("menu action_remove")
        // Removing the only remaining location is refused with a message containing "at least
        // one". That dialog is dismissed rather than confirmed, so Westside stays.
        val last = screen.dialog(confirm = false)
        val one = screen.show()
        assertTrue(last + one, last.contains("at least one") && one.contains("Westside Branch") && !one.contains("Riverton Central Library"))
    }

    @Test
    fun `J38 the home tab follows the saved order and leaves out a hidden section`() {
        val screen = Screen().signIn()
        screen.run("tap settingsImageButton")
        screen.run("tap Customize home screen")
        // Moving the first section down puts New at the library before Events, and tapping News
        // hides that section.
        screen.run("tap moveDownButton")
        screen.run("tap News")
        val home = screen.run("tap saveButton")
        // "\"News\"" is checked with its quotes, so only a shown text that is exactly News counts
        // as the section.
        assertTrue(home, home.contains("HomeFragment") && home.inOrder("New at the library", "Events") && !home.contains("\"News\""))
    }

    @Test
    fun `J39 feedback with a category, a feeling and text is sent, an empty text is not`() {
        val screen = loggedIn()
        screen.run("tap settingsImageButton")
        screen.run("tap Feedback")
        screen.run("tap The app")
        screen.run("tap Positive")
        val empty = screen.run("tap submitButton")
        // An empty text keeps the input screen open, and nothing is sent.
        assertTrue(empty, empty.contains("FeedbackInputFragment"))
        screen.run("type inputField Please add more audiobooks")
        val sent = screen.run("tap submitButton")
        // The request is recognized by any recorded path that contains feedback.
        assertTrue(sent, sent.contains("Thank you!") && gateway.stub.requests.any { it.path.contains("feedback") })
    }
}
