/*
 * Runs NfcTagHandler under Robolectric against tags from the NfcTag shadow, recording each
 * callback as a string in events so a test can assert the order of callbacks. After the reads, a
 * test checks each tag's AFI as the shadow holds it in NfcTag.tags.
 */
package nfc

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rfid.RfidTag
import stubs.device.NfcTag

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NfcTag::class])
class NfcTagHandlerTest {
    private val events = mutableListOf<String>()
    /**
     * JUnit builds a fresh test instance for each test, so events and the handler start empty each
     * time.
     */
    private val handler = NfcTagHandler(Robolectric.setupActivity(Activity::class.java), object : NfcTagCallback {
        override fun onBarcodeScanned(tag: RfidTag) { events += "scanned ${tag.barcode}" }
        override fun onTagReadingError() { events += "reading error" }
        override fun onTagAlreadyCheckedInError() { events += "already checked out" }
        override fun onDeactivatedSuccessfully() { events += "deactivated" }
        override fun onTagDeactivationNotMatched() { events += "not matched" }
        override fun onDeactivationError() { events += "deactivation error" }
    }, null, null)

    // ISO 28560-2: integer identifier 123456789012.
    private val item = byteArrayOf(0x91.toByte(), 0x00, 0x05, 0x1C, 0xBE.toByte(), 0x99.toByte(), 0x1A, 0x14)
    /**
     * Tags differ only in their first id byte and share the item memory; each call stores a new
     * entry in NfcTag.tags under that id.
     */
    private fun tag(id: Int, afi: Byte) = NfcTag.tag(byteArrayOf(id.toByte(), 0, 0, 0, 0, 0, 0x07, 0xE0.toByte()), item, afi)

    @Test
    fun `a secured tag is read, then only that tag is deactivated`() {
        val tag = tag(1, NfcTagHandler.AFI_SECURED)
        handler.onTagDiscovered(tag)
        handler.mode = NfcMode.WRITE
        handler.onTagDiscovered(tag(2, NfcTagHandler.AFI_SECURED))
        handler.onTagDiscovered(tag)
        assertEquals(listOf("scanned 123456789012", "not matched", "deactivated"), events)
        // Looked up by List<Byte> because the shadow keys its tags by list; a ByteArray key would
        // compare by identity and find nothing.
        assertEquals(NfcTagHandler.AFI_CHECKED_OUT, NfcTag.tags[tag.id.toList()]!!.afi)
        assertEquals(NfcTagHandler.AFI_SECURED, NfcTag.tags[listOf<Byte>(2, 0, 0, 0, 0, 0, 0x07, 0xE0.toByte())]!!.afi)
    }

    @Test
    fun `a tag whose security is already off is not checked out again`() {
        handler.onTagDiscovered(tag(3, NfcTagHandler.AFI_CHECKED_OUT))
        assertEquals(listOf("already checked out"), events)
    }
}
