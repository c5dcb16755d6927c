// Stand-in for an NFC-V (ISO 15693) item tag on the reader (not part of the app): a Tag with a given
// id and memory, whose connection (a Robolectric shadow of android.nfc.tech.BasicTagTechnology,
// the base of NfcV) answers the commands the app sends: Read Multiple Blocks (0x23), Get System
// Information (0x2B, with the AFI) and Write AFI (0x27). Tests add @Config(shadows = [NfcTag::class]).
package stubs.device

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException

@Implements(className = "android.nfc.tech.BasicTagTechnology", isInAndroidSdk = false)
class NfcTag {
    /** A tag's memory (4-byte blocks from block 0) and its AFI, changed by Write AFI. */
    class Memory(val bytes: ByteArray, var afi: Byte)

    @RealObject
    private lateinit var tech: TagTechnology
    private var connected = false

    @Implementation
    fun connect() {
        if (memory() == null) throw IOException("Tag was lost.")
        connected = true
    }

    @Implementation
    fun close() {
        connected = false
    }

    @Implementation
    fun isConnected() = connected

    @Implementation
    fun transceive(data: ByteArray, raw: Boolean): ByteArray {
        val memory = memory()
        if (!connected || memory == null) throw IOException("Tag was lost.")
        return when (data[1].toInt()) {
            0x23 -> {
                val from = data[2].toInt() * 4
                val to = minOf(memory.bytes.size, (data[2] + data[3] + 1) * 4)
                byteArrayOf(0) + memory.bytes.copyOfRange(minOf(from, to), to)
            }
            // Info flags: DSFID and AFI present; then the UID (least significant byte first).
            0x2B -> byteArrayOf(0, 0x03) + tech.tag.id.reversedArray() + byteArrayOf(0, memory.afi)
            0x27 -> { memory.afi = data[2]; byteArrayOf(0) }
            else -> byteArrayOf(1, 0x01)
        }
    }

    private fun memory() = tags[tech.tag.id.toList()]

    companion object {
        /** The tags on the reader, by id; a tag taken away is removed. */
        val tags = HashMap<List<Byte>, Memory>()

        /** A tag with [id], [memory] (padded to 88 bytes) and [afi], placed on the reader. */
        fun tag(id: ByteArray, memory: ByteArray, afi: Byte): Tag {
            tags[id.toList()] = Memory(memory.copyOf(maxOf(88, memory.size)), afi)
            return Tag.createMockTag(id, intArrayOf(TagTechnology.NFC_V), arrayOf(Bundle()), 0L)
        }

        /**
         * The start's `nfc` command: `on` / `off` switches the device's NFC (a device with NFC);
         * otherwise [arg] is a file with, or the text of, a tag in hex (id, AFI, then its memory;
         * `#` starts a comment), which is placed on the reader and handed to the app's reader callback.
         */
        fun command(context: Context, arg: String): String {
            shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
            val adapter = shadowOf(NfcAdapter.getDefaultAdapter(context))
            if (arg == "on" || arg == "off") return "nfc $arg".also { adapter.setEnabled(arg == "on") }
            val text = File(arg).takeIf { it.isFile }?.readText() ?: arg
            val words = text.lines().joinToString(" ") { it.substringBefore('#') }.split(Regex("\\s+")).filter { it.isNotEmpty() }
            val bytes = words.map { w -> ByteArray(w.length / 2) { w.substring(it * 2, it * 2 + 2).toInt(16).toByte() } }
            adapter.dispatchTagDiscovered(tag(bytes[0], bytes.drop(2).fold(ByteArray(0)) { a, b -> a + b }, bytes[1][0]))
            return "tag ${words[0]} on the reader"
        }
    }
}
