package nfc

import app.checkout2.SetInformation
import app.checkout2.TagInformation
import com.selsanex.core.datamodels.LibraryTagFormat
import org.junit.Assert.assertEquals
import org.junit.Test

class TagDecoderTest {

    /** A read-blocks reply: the NfcV response flags byte, then the tag memory from block 0. */
    private fun reply(vararg memory: Int) =
        ByteArray(24).also { r -> memory.forEachIndexed { i, b -> r[i + 1] = b.toByte() } }

    private fun ascii(text: String) = text.map { it.code }.toIntArray()

    // Precursor 0x91: offset bit, integer compaction, relative OID 1; then offset 0 and length 5.
    private val iso2 = intArrayOf(0x91, 0x00, 0x05, 0x1C, 0xBE, 0x99, 0x1A, 0x14)

    @Test
    fun iso28560_2IntegerIdentifierIsDecoded() {
        val result = TagDecoder().decode(reply(*iso2), LibraryTagFormat.ISO_28560_2)
        assertEquals("123456789012", result.primaryIdentifier)
    }

    @Test
    fun iso28560_2UnreadableCompactionGivesNoIdentifier() {
        // Compaction 110 (octets) is none the decoder reads.
        val result = TagDecoder().decode(reply(0xE1, *iso2.copyOfRange(1, iso2.size)), LibraryTagFormat.ISO_28560_2)
        assertEquals("", result.primaryIdentifier)
    }

    @Test
    fun alphanumeric3MIdentifierAndSetAreDecoded() {
        val result = TagDecoder().decode(reply(0x11, 0x12, 0x00, 0x00, *ascii("31234567")), LibraryTagFormat.ALPHANUMERIC_3M)
        assertEquals(TagInformation("31234567", SetInformation(1, 2)), result)
    }

    @Test
    fun iso28560_3IdentifierAndSetAreDecoded() {
        // Version, parts in item 2, part number 1, then the identifier.
        val result = TagDecoder().decode(reply(0x11, 0x02, 0x01, *ascii("31234567")), LibraryTagFormat.ISO_28560_3)
        assertEquals(TagInformation("31234567", SetInformation(1, 2)), result)
    }

    @Test
    fun identifiersFollowedOnlyByZeroBytesAreDecoded() {
        // A short integer identifier leaves bytes 4 to 18 zero; blank tags have no identifier bytes.
        assertEquals("12345", TagDecoder().decode(reply(0x11, 0x02, 0x30, 0x39), LibraryTagFormat.ISO_28560_2).primaryIdentifier)
        assertEquals("", TagDecoder().decode(reply(0x11, 0x02, 0x01), LibraryTagFormat.ISO_28560_3).primaryIdentifier)
        assertEquals("", TagDecoder().decode(reply(0x11, 0x12), LibraryTagFormat.ALPHANUMERIC_3M).primaryIdentifier)
    }
}
