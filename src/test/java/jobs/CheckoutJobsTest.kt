/*
 * Runs the checkout jobs end to end: typed barcodes, RFID tags through the NfcTag shadow, camera
 * scans of barcodeImage pictures, and the tag decoder reached from the version screen. login
 * builds a fresh Screen, waits for the start screens, runs any device commands such as nfc off,
 * and then signs in. run prints each command with the dump that follows it. Results are checked on
 * screen and in the stub's store. checkedOut reads one item's flag across all bibs, and checkouts
 * counts the recorded requests whose path ends in /checkouts.
 */
package jobs

import app.network.Gateway
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import stubs.device.NfcTag
import stubs.host.Screen

/** The checkout area's jobs, run from the start as a user would (README "The start"). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NfcTag::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutJobsTest {
    private val gateway = Gateway()
    /**
     * Set only in login, so each test must call login before run or screen.
     */
    private lateinit var screen: Screen

    @After
    fun stop() = gateway.stub.stop()

    /** Runs a command and prints it with the screen after it (the job's transcript). */
    private fun run(line: String) = screen.run(line).also { println("> $line\n$it") }

    private fun login(vararg before: String) {
        screen = Screen()
        // Up to 12 rounds of wait 5 until the dump shows the login button, so the pre-login
        // commands run on the start screen.
        repeat(12) { if (!screen.show().contains("login_button")) screen.run("wait 5") }
        before.forEach { run(it) }
        screen.signIn()
    }

    /**
     * single fails the test if no item, or more than one item, across all bibs has this barcode.
     */
    private fun checkedOut(barcode: String) =
        gateway.stub.store.objects("bibs").flatMap { it.getAsJsonArray("items").map { i -> i.asJsonObject } }
            .single { it.get("barcode").asString == barcode }.get("checkedOut").asBoolean

    /** The texts of a plain dialog's window, which the screen driver doesn't show. */
    private fun texts(v: View): String = (v as? TextView)?.text?.toString()
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString(" ") { texts(g.getChildAt(it)) } }.orEmpty()

    private fun checkouts() = gateway.stub.requests.count { it.path.endsWith("/checkouts") }

    @Test
    fun `J31 typed barcodes are checked out, an empty entry is not sent`() {
        login()
        run("tap checkoutImageButton")
        run("tap action_checkout_manual_entry")
        run("tap checkoutButton")
        // Submitting an empty entry sends no checkout request.
        assertEquals(0, checkouts())
        run("type barcodeInput 31000000000101")
        val finish = run("tap checkoutButton")
        assertTrue(finish, finish.contains("FinishCheckoutFragment"))
        run("tap doneButton")
        run("tap action_checkout_manual_entry")
        // The barcode is typed with spaces around it, yet it still checks out, as the final
        // assertion on both items shows.
        run("type barcodeInput  31000000000301 ")
        run("tap checkoutButton")
        val items = run("tap viewItemsButton")
        assertTrue(items, items.contains("items=2") && items.contains("\"The River Keeper\"") && items.contains("\"Night Trains of Europe\""))
        assertTrue(checkedOut("31000000000101") && checkedOut("31000000000301"))
    }

    @Test
    fun `J32 RFID tags are checked out and deactivated, a tag already off is refused, NFC off asks to turn it on`() {
        // Sets the stub library's item read method to RFID before login, so checkout reads tags
        // instead of barcodes.
        gateway.stub.store.library.getAsJsonObject("checkout").getAsJsonObject("checkoutSettings").addProperty("itemReadMethod", "RFID")
        login("nfc off")
        run("tap checkoutImageButton")
        run("tap checkoutItemButton")
        val off = ShadowDialog.getLatestDialog()
        // With NFC off, starting a checkout shows a plain dialog asking to turn it on, read here
        // through texts.
        assertTrue(texts(off.window!!.decorView), texts(off.window!!.decorView).contains("Turn on NFC"))
        off.dismiss()
        run("nfc on")
        run("tap checkoutItemButton")
        val help = run("menu action_help")
        assertTrue(help, help.contains("fragment CheckoutHelpFragment") && help.contains("\"Scan the barcode inside the back cover of each item.\""))
        run("back")
        val tag = "01000000000007e0 07 9100061c31bffcf065"
        run("nfc $tag")
        // The same tag is read twice.
        run("nfc $tag")
        assertTrue(checkedOut("31000000000101"))
        // The tag keyed by the eight bytes of the first hex group now holds AFI 0xC2.
        assertEquals(0xC2.toByte(), NfcTag.tags.getValue(listOf<Byte>(1, 0, 0, 0, 0, 0, 7, 0xE0.toByte())).afi)
        val sent = checkouts()
        run("tap checkoutAnotherItemButton")
        run("nfc 03000000000007e0 c2 9100061c31bffcf066")
        // This tag's command carries c2 where the first tag's carried 07, and it is refused: the
        // count of checkout requests does not grow.
        assertEquals(sent, checkouts())
        // The reads' messages are closed, then the checkout is finished.
        repeat(5) { if ("#md_button_positive" in screen.show()) run("tap md_button_positive") }
        run("tap checkoutFinishButton")
        run("tap md_button_positive")
        // A tag on the reader after the checkout screen closed reaches it no more.
        val after = run("nfc $tag")
        // Once the checkout screen has closed, a tag read gives no failure and does not bring back
        // the RFID checkout screen.
        assertTrue(after, !after.contains("failed") && !after.contains("RFIDCheckoutFragment"))
    }

    @Test
    fun `J30 scanned items are checked out and counted, one already out fails, an unknown one is not found`() {
        login()
        run("tap checkoutImageButton")
        run("allow")
        // Each scan feeds a PNG from barcodeImage to the camera; after the first item the screen
        // reads 1 item.
        assertTrue(run("scan ${barcodeImage("31000000000101")}").contains("\"1 item\""))
        run("tap doneButton")
        run("tap scanButton")
        run("scan ${barcodeImage("31000000000301")}")
        // After the second scan the count button reads 2 items.
        assertTrue(run("tap doneButton").contains("#itemsCountButton \"2 items\""))
        run("tap scanButton")
        // This item is already out, so its checkout fails, and back leaves the failure screen.
        assertTrue(run("scan ${barcodeImage("31000000000102")}").contains("Checkout failed"))
        run("back")
        run("tap scanButton")
        assertTrue(run("scan ${barcodeImage("31999999999999")}").contains("No item found for this barcode."))
        // The unknown barcode added nothing, so the list still holds two items.
        assertTrue(run("tap itemsCountButton").contains("items=2"))
        assertTrue(checkedOut("31000000000101") && checkedOut("31000000000301"))
    }

    @Test
    fun `J42 a long press on the version label opens the tag decoder, a matching tag names its format, NFC off asks to turn it on, done goes back`() {
        login("nfc on")
        // Holding the version label opens the decoder. The typed id is what the next tag read must
        // match for the decoder to report a format.
        listOf("tap settingsImageButton", "tap About this app", "tap App version", "hold version_label", "type textId 31000000000101", "tap scanISO2Button").forEach { run(it) }
        assertTrue(run("nfc 01000000000007e0 07 9100061c31bffcf065").contains("\"MATCHED ISO_28560_2\""))
        run("nfc off")
        // With NFC off, this scan button asks for NFC instead of reading a tag.
        assertTrue(run("tap scan3MButton").contains("Please turn on NFC first"))
        // Reset goes back to the version screen.
        assertTrue(run("tap resetButton").contains("fragment AppVersionFragment"))
    }
}
