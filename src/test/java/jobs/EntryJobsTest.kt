/*
 * Runs the entry jobs from the program's start: the intro pages, refused and accepted logins,
 * registration, the PIN reset, the no-card pages and scanning a card from login. The login helper
 * taps login, types the card and PIN, and returns the dump after the final tap. Login errors show
 * in plain dialogs that the dump doesn't cover, so they are read from Robolectric's latest dialog
 * through its message view. Stub state set by a test, such as a finished registration, and state
 * read back, such as recorded password resets, live in the same gateway store.
 */
package jobs

import androidx.viewpager2.widget.ViewPager2
import app.network.Gateway
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.gateway.registered
import stubs.host.Screen

/** The entry area's jobs (shared/notes/jobs.md J1-J6) from the program's start, as a user runs them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EntryJobsTest {
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    /**
     * map runs every command in order and keeps only the last dump, the screen after submitting.
     */
    private fun Screen.login(card: String, pin: String) =
        listOf("tap login_button", "type login_id $card", "type password $pin", "tap login_button").map { run(it) }.last()

    /** The last plain dialog's message (the login errors' dialogs are not dialog fragments). */
    private fun dialogText(): String =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(com.afollestad.materialdialogs.R.id.md_text_message)?.text.toString()

    @Test
    fun `J1 the intro shows its three pages, then login and no card`() {
        val screen = Screen()
        val pager = screen.find("onboarding_view_pager") as ViewPager2
        listOf("Pick your preferred library locations.", "Keep track of what you read on your shelves.", "Rate and review titles you've read.")
            .forEachIndexed { i, text -> pager.currentItem = i + 1; screen.settle(); val shown = screen.show(); assertTrue(shown, shown.contains(text)) }
        assertTrue(screen.run("tap login_button").contains("fragment LoginFragment"))
        screen.run("back")
        assertTrue(screen.run("tap syre_no_button").contains("fragment SyreNoFragment"))
    }

    @Test
    fun `J2 a wrong PIN, an empty field and another library's card are refused, the right PIN logs in`() {
        val screen = Screen()
        screen.login("21000000000001", "0000")
        // A known card with the wrong PIN gets a dialog saying the PIN is not correct.
        assertTrue(dialogText(), dialogText().contains("not correct"))
        ShadowDialog.getLatestDialog().dismiss()
        screen.run("type password ")
        val empty = screen.run("tap login_button")
        // An empty PIN must give a resolved message in a dialog with an OK button, not a run of
        // question marks.
        assertTrue(empty, empty.contains("\"The card number or PIN was not accepted.\"") && !empty.contains("????") && empty.contains("#md_button_positive \"OK\""))
        screen.run("tap OK")
        screen.run("type login_id 29000000000004")
        screen.run("type password 1357")
        val other = screen.run("tap login_button")
        // Another library's card stays on the login screen, and some dialog must be showing.
        assertTrue(other, other.contains("fragment LoginFragment") && dialogText() != "null")
        ShadowDialog.getLatestDialog().dismiss()
        screen.run("type login_id 21000000000002")
        screen.run("type password 5678")
        val main = screen.run("tap login_button")
        // The second card's right PIN opens main, which is the first thing in the dump.
        assertTrue(main, main.startsWith("activity MainActivity"))
    }

    @Test
    fun `J3 a patron who must register gets the registration page, whose success link signs in to main`() {
        val screen = Screen()
        val page = screen.login("21000000000005", "9999")
        // This card must register, so login opens the registration activity on the library's
        // register page.
        assertTrue(page, page.startsWith("activity RegistrationActivity") && page.contains("url=https://riverton.library.example/user/register"))
        gateway.stub.registered("21000000000005") // on the library's registration site, which then sends the patron on
        // Reaching the dashboard link counts as a finished registration, and the patron lands in
        // main.
        val main = screen.run("link https://riverton.library.example/user/dashboard")
        assertTrue(main, main.contains("activity MainActivity"))
    }

    @Test
    fun `J4 an unknown card gets an error, a known card the success page, which leads back to login`() {
        val screen = Screen()
        screen.run("tap login_button")
        screen.run("tap forgot_pin_button")
        screen.run("type barcode 21000000000009")
        val unknown = screen.run("tap continue_button")
        // An unknown barcode gets a toast and stays on the reset form.
        assertTrue(unknown, unknown.startsWith("toast \"") && unknown.contains("fragment ForgotPasswordFragment"))
        screen.run("type barcode 21000000000002")
        val sent = screen.run("tap continue_button")
        // The known barcode is recorded in the store's _passwordResets list.
        assertTrue(sent, sent.contains("fragment ForgotPasswordSuccessFragment") && gateway.stub.store.list("_passwordResets").contains(com.google.gson.JsonPrimitive("21000000000002")))
        assertTrue(screen.run("tap continue_button").contains("fragment LoginFragment"))
    }

    @Test
    fun `J5 no library card opens the learn more and website pages`() {
        val screen = Screen()
        screen.run("tap syre_no_button")
        val more = screen.run("tap learn_more_button")
        assertTrue(more, more.contains("fragment WebViewFragment"))
        screen.run("back")
        screen.run("tap syre_no_button")
        val site = screen.run("tap visit_website_button")
        assertTrue(site, site.contains("fragment WebViewFragment"))
    }

    @Test
    fun `J6 a card scanned from login fills the card number, a barcode of another symbology is refused`() {
        val screen = Screen()
        screen.run("tap login_button")
        screen.run("tap barcode_scanner_button")
        screen.run("allow")
        val refused = screen.run("scan ${barcodeImage("21000000000001")}")
        // The plain CODE_128 picture of the number is refused as not this library's card.
        assertTrue(refused, refused.contains("This barcode is not a library card of this library."))
        val filled = screen.run("scan ${barcodeImage("A21000000000001A", com.google.zxing.BarcodeFormat.CODABAR)}")
        // The CODABAR picture wraps the number in A start and stop characters, and the field is
        // filled with the digits alone.
        assertTrue(filled, filled.contains("LoginFragment") && filled.contains("#login_id \"21000000000001\""))
    }
}
