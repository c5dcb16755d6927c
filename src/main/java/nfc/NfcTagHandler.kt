package nfc

import android.app.Activity
import android.nfc.Tag
import android.nfc.tech.NfcV
import app.checkout2.TagInformation
import com.selsanex.core.datamodels.LibraryTagFormat
import rfid.RfidTag
import java.io.IOException

/** The state [NfcReadAction] reads and fills in: the handler itself. */
typealias NfcReadState = NfcTagHandler

/**
 * Reads item tags (NFC-V, ISO 15693) for the RFID checkout and deactivates their security.
 * The security is the tag's AFI: [AFI_SECURED] while the item is in the library, [AFI_CHECKED_OUT]
 * once it is checked out. READ: a tag whose security is already off is reported as already
 * checked out; otherwise its blocks are read and decoded (by [NfcReadAction]) and the barcode is
 * reported. WRITE: only the tag read last is deactivated (its AFI written); another tag is
 * reported as not matched. The same tag presented twice in a row in READ mode resets the handler.
 */
class NfcTagHandler(
    val activity: Activity,
    private val callback: NfcTagCallback,
    val skipLabel: String?,
    val warningText: String?,
) : NfcTagListener {
    var mode = NfcMode.READ
    var format = LibraryTagFormat.ISO_28560_2

    // Read multiple blocks (ISO 15693): high data rate, from block 0, blocks 0..block.
    val flags: Byte = 0x02
    val command: Byte = 0x23
    val block = 0x15

    /** The id and the primary identifier of the tag read last. */
    var tagId: ByteArray? = null
    var value: String? = null
    val lastTagId: String get() = tagId?.toHex() ?: ""

    private var secured = true

    internal val callbacks = Callbacks()

    internal inner class Callbacks {
        fun reset() = onReset()
        fun onResult(result: TagInformation) {
            val tag = result.copy(isCheckedIn = secured)
            if (tag.isCheckedIn) callback.onBarcodeScanned(RfidTag(tag.primaryIdentifier))
            else callback.onTagAlreadyCheckedInError()
        }
    }

    override fun onTagDiscovered(tag: Tag) {
        val nfc = NfcV.get(tag) ?: return callback.onTagReadingError()
        try {
            nfc.connect()
            when (mode) {
                NfcMode.READ -> {
                    secured = readAfi(nfc) != AFI_CHECKED_OUT
                    NfcReadAction(this, nfc, tag).invoke(tag.id.toHex())
                }
                NfcMode.WRITE -> deactivate(nfc, tag)
            }
        } catch (e: IOException) {
            if (mode == NfcMode.WRITE) callback.onDeactivationError() else callback.onTagReadingError()
        } finally {
            runCatching { nfc.close() }
        }
    }

    override fun onReset() {
        tagId = null
        value = null
        mode = NfcMode.READ
    }

    private fun deactivate(nfc: NfcV, tag: Tag) {
        if (tag.id.toHex() != lastTagId) return callback.onTagDeactivationNotMatched()
        val reply = nfc.transceive(byteArrayOf(flags, WRITE_AFI, AFI_CHECKED_OUT))
        if (reply.isEmpty() || reply[0].toInt() and 1 != 0) return callback.onDeactivationError()
        mode = NfcMode.READ
        callback.onDeactivatedSuccessfully()
    }

    /** The AFI from Get System Information: flags, info flags, UID (8), then DSFID and AFI if present. */
    private fun readAfi(nfc: NfcV): Byte? {
        val info = nfc.transceive(byteArrayOf(flags, GET_SYSTEM_INFO))
        if (info.size < 10 || info[0].toInt() and 1 != 0 || info[1].toInt() and 2 == 0) return null
        return info.getOrNull(if (info[1].toInt() and 1 != 0) 11 else 10)
    }

    private fun ByteArray.toHex() = joinToString("") { "%02x".format(it) }

    companion object {
        const val AFI_SECURED: Byte = 0x07
        const val AFI_CHECKED_OUT: Byte = 0xC2.toByte()
        private const val WRITE_AFI: Byte = 0x27
        private const val GET_SYSTEM_INFO: Byte = 0x2B
    }
}
