/*
 * Reacts to a value in one of two ways. It either resets the read, or it sends one read command
 * built from the state's flags, command and block number to an NFC-V tag. The response is decoded,
 * stored in the shared state and then reported through its callbacks.
 */
package nfc

import android.nfc.Tag
import android.nfc.tech.NfcV

class NfcReadAction(
    private val state: NfcReadState,
    private val nfc: NfcV,
    private val tag: Tag,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val tagId = state.lastTagId.lowercase()
        // The value is compared to the last tag ID ignoring case; a value that is not a String
        // throws ClassCastException.
        if ((value as String).lowercase() == tagId) {
            state.callbacks.reset()
        } else {
            val rfid = nfc.transceive(
                byteArrayOf(
                    state.flags,
                    state.command,
                    0.toByte(),
                    state.block.toByte()
                )
            )
            nfc.close()

            val result = TagDecoder().decode(rfid, state.format)
            state.tagId = tag.id
            state.value = result.primaryIdentifier

            state.callbacks.onResult(result)
        }
    }
}
