/*
 * Decodes the raw bytes read from a library RFID tag into an identifier and an item/total range,
 * for one of three LibraryTagFormat layouts. decode first fills the shared hexCodes and binaries
 * views of the bytes. Each format branch then reads fixed byte positions from them, and the ISO
 * 28560-2 branch also walks the following data blocks through the recursive decodeRange. Every
 * call overwrites that state, so calls running at the same time on one instance would share it.
 */
package nfc

import com.selsanex.core.datamodels.LibraryTagFormat
import common.binaryToInt
import common.hexToAscii
import common.sizeOf
import app.checkout2.CodeType as TagEncoding
import app.checkout2.SetInformation as TagRange
import app.checkout2.TagInformation as TagResult

internal class TagDecoder {

    /**
     * Two-digit lowercase hex for each response byte after the first, so index 0 is the second
     * byte read.
     */
    private lateinit var hexCodes: List<String>
    /**
     * The same bytes as zero-padded 8-character bit strings, aligned index for index with
     * hexCodes.
     */
    private lateinit var binaries: ArrayList<String>

    private fun toBinaries(rfid: ByteArray) {
        // On a Byte, %02x prints the unsigned value, so -1 becomes "ff". The first byte is
        // dropped, and an empty response makes subList throw.
        hexCodes = rfid.map {
            "%02x".format(it)
        }.subList(1, rfid.size)

        // Each hex pair becomes eight bits, for example "0a" becomes "00001010".
        binaries = hexCodes.map {
            "%8s".format(Integer.toBinaryString(it.toInt(16))).replace(' ', '0')
        } as ArrayList<String>
    }

    fun decode(rfid: ByteArray, format: LibraryTagFormat): TagResult {
        // This call must run first, because every branch and decodeRange read the fields it sets.
        toBinaries(rfid)

        return when (format) {
            // The identifier comes from bytes 3 to 17. A response with fewer than 18 bytes after
            // the dropped one makes subList throw.
            LibraryTagFormat.ISO_28560_3 -> {
                val rangeStart = 3
                val rangeEnd = 18

                val barcode = hexCodes.subList(
                    fromIndex = rangeStart,
                    toIndex = rangeEnd
                ).toMutableList()
                // Trailing zero bytes are removed before the ASCII conversion; an all-zero barcode
                // leaves an empty list.
                while (barcode.isNotEmpty() && barcode.last() == "00") {
                    barcode.removeLast()
                }

                val id = barcode.toList().hexToAscii()
                // Byte 2 and byte 1 are read as plain numbers: "00000001" and "00000011" give
                // TagRange(1, 3).
                val firstItemPosition = binaries[2].toInt(2)
                val lastItemPosition = binaries[1].toInt(2)
                return TagResult(id, TagRange(firstItemPosition, lastItemPosition))
            }
            LibraryTagFormat.ISO_28560_2 -> {
                val rangeStart = 4
                val rangeEnd = 19

                val barcode = hexCodes.subList(
                    fromIndex = rangeStart,
                    toIndex = rangeEnd
                ).toMutableList()
                while (barcode.isNotEmpty() && barcode.last() == "00") {
                    barcode.removeLast()
                }

                // When the top bit of byte 0 is set, the length is binaries.sizeOf() plus byte 2
                // and the data starts at byte 3. Otherwise the length is byte 1 and the data
                // starts at byte 2.
                val mf1 = binaries[0].first() == '1'

                // Bits 1 to 3 of byte 0 choose the encoding: "00100001" gives "010", which is
                // NUMERIC. Any other pattern gives NONE and an empty identifier.
                val encoding = when (binaries[0].substring(1, 4)) {
                    "001" -> TagEncoding.INTEGER
                    "010" -> TagEncoding.NUMERIC
                    "100" -> TagEncoding.B6
                    else -> TagEncoding.NONE
                }

                val barcodeLength = when {
                    mf1 -> {
                        binaries.sizeOf() +
                            binaries[2].binaryToInt()
                    }
                    else -> {
                        binaries[1].binaryToInt()
                    }
                }

                val id = when (encoding) {
                    TagEncoding.INTEGER -> {
                        when {
                            mf1 -> {
                                val start = 3
                                val removeBytes = binaries.sizeOf()
                                // A zero length gives an empty identifier. Otherwise the first
                                // binaries.sizeOf() bytes of the slice are dropped and the rest is
                                // read as one hex number.
                                if (barcodeLength != 0) {
                                    hexCodes
                                        .subList(start, start + barcodeLength)
                                        .drop(removeBytes)
                                        .joinToString("")
                                        .toLong(16).toString()
                                } else {
                                    ""
                                }
                            }
                            else -> {
                                val start = 2
                                if (barcodeLength != 0) {
                                    // The bytes are joined as hex and printed in decimal: "01" and
                                    // "e2" give "01e2", which is 482. More than 16 hex digits, or
                                    // a value above Long.MAX_VALUE, throws NumberFormatException.
                                    hexCodes
                                        .subList(start, start + barcodeLength)
                                        .joinToString("")
                                        .toLong(16).toString()
                                } else {
                                    ""
                                }
                            }
                        }
                    }
                    TagEncoding.NUMERIC -> {
                        // Here the length always comes from byte 2 and the digits start at byte 3,
                        // whatever the top bit of byte 0 is.
                        binaries[2].binaryToInt()
                            .let { length ->
                                val start = 3
                                // The bits are split into 4-bit digits, and a final "1111" that
                                // pads an odd digit count is dropped: "00010010" and "00111111"
                                // leave 0001, 0010 and 0011 for binaryToInt. A zero length leaves
                                // an empty list, so last() throws NoSuchElementException.
                                binaries.subList(start, start + length)
                                    .joinToString("")
                                    .chunked(4)
                                    .toMutableList()
                                    .apply {
                                        if (last() == "1111") {
                                            removeLast()
                                        }
                                    }
                            }
                            .map { binaries -> binaries.binaryToInt() }
                            .joinToString("")
                    }
                    TagEncoding.B6 -> {
                        var bytes = listOf<String>()
                        when {
                            mf1 -> {
                                val start = 3
                                val removeBytes = binaries.sizeOf()
                                if (barcodeLength != 0) {
                                    // With the top bit set, binaries.sizeOf() is subtracted from
                                    // the slice length; a zero length leaves bytes empty.
                                    bytes = binaries
                                        .subList(start, start + barcodeLength - removeBytes)
                                }
                            }
                            else -> {
                                val start = 2
                                bytes = binaries
                                    .subList(start, start + barcodeLength)
                            }
                        }
                        // A bit string shorter than six characters makes the substring calls below
                        // throw StringIndexOutOfBoundsException.
                        bytes.joinToString("")
                            .let { chars ->
                                val afterB6minus6 = chars.substring(
                                    startIndex = chars.length - 6,
                                    endIndex = chars.length
                                )
                                val afterB6minus4 =
                                    chars.substring(
                                        startIndex = chars.length - 4,
                                        endIndex = chars.length
                                    )
                                val afterB6minus2 =
                                    chars.substring(
                                        startIndex = chars.length - 2,
                                        endIndex = chars.length
                                    )
                                // Strip the trailing padding bits
                                when {
                                    // Packing 6-bit characters into whole bytes leaves 2, 4 or 6
                                    // spare bits, written as a 1 followed by zeros. The three
                                    // patterns cannot match the same string, so their order does
                                    // not matter.
                                    afterB6minus6 == "100000" -> {
                                        chars.removeRange(
                                            startIndex = chars.length - 6,
                                            endIndex = chars.length
                                        )
                                    }
                                    afterB6minus4 == "1000" -> {
                                        chars.removeRange(
                                            startIndex = chars.length - 4,
                                            endIndex = chars.length
                                        )
                                    }
                                    afterB6minus2 == "10" -> {
                                        chars.removeRange(
                                            startIndex = chars.length - 2,
                                            endIndex = chars.length
                                        )
                                    }
                                    else -> {
                                        chars
                                    }
                                }
                            }
                            .chunked(6)
                            .filter { it.startsWith("1") || it.startsWith("0") }
                            // Expand each 6-bit value back to an 8-bit character code
                            .map {
                                // A leading 1 maps to 0x20–0x3F and a leading 0 maps to 0x40–0x7F:
                                // "000001" becomes "01000001", which is hex "41". Each value
                                // therefore gives exactly two hex digits for hexToAscii.
                                if (it.startsWith("1")) {
                                    "00$it"
                                } else {
                                    "01$it"
                                }
                            }
                            .map { it.toInt(2).toString(16) }
                            .hexToAscii()
                    }
                    TagEncoding.NONE -> {
                        ""
                    }
                }

                // Range blocks start right after the identifier: with barcodeLength 5 the scan
                // begins at index 6.
                val firstItemPosition = barcodeLength + 1
                return TagResult(id, decodeRange(firstItemPosition))
            }
            // The identifier is bytes 4 to 18 as ASCII after trailing zero bytes are removed.
            LibraryTagFormat.ALPHANUMERIC_3M -> {
                val rangeStart = 4
                val rangeEnd = 19

                val barcode = hexCodes.subList(
                    fromIndex = rangeStart,
                    toIndex = rangeEnd
                ).toMutableList()
                while (barcode.isNotEmpty() && barcode.last() == "00") {
                    barcode.removeLast()
                }

                val id = barcode.toList().hexToAscii()

                // The high nibble of byte 1 is the item part and the low nibble is the total:
                // "00110101" gives 3 and 5.
                val first = binaries[1].substring(0, 4).toInt(2)
                val last = binaries[1].substring(4, 8).toInt(2)

                return TagResult(
                    id,
                    TagRange(
                        itemPart = first,
                        totalPart = last
                    )
                )
            }
        }
    }

    /**
     * Walks blocks made of a header byte, a length byte and that many data bytes, starting at
     * offset, until it finds a header whose low nibble is 0100. Running out of bytes yields
     * TagRange(0, 0), and a length that reaches past the end makes subList throw.
     */
    private fun decodeRange(offset: Int): TagRange {
        if (offset >= binaries.size) return TagRange(0, 0)
        if (offset + 1 >= binaries.size) return TagRange(0, 0)
        if (binaries[offset].substring(4, 8) == "0100") {
            val rangeLength = binaries[offset + 1].toInt(2)
            // Each data byte goes through binaryToInt and the results are joined, then cut into
            // halves. If the results were 1 and 3, "13" splits into "1" and "3", giving itemPart 3
            // and totalPart 1. A joined string shorter than two characters makes chunked(0) throw.
            return binaries.subList(
                offset + 2,
                offset + 2 + rangeLength
            ).map {
                it.binaryToInt()
            }
                .joinToString("")
                .let {
                    it.chunked(it.length / 2)
                }
                .let {
                    val first = it.first().toInt()
                    val last = it.last().toInt()
                    TagRange(
                        itemPart = last,
                        totalPart = first
                    )
                }
        } else {
            // Skip this data block and continue with the next one
            val rangeLength = binaries[offset + 1].toInt(2)
            // This equals offset + 2 + rangeLength, so offset 6 with length 3 moves to 11. A zero
            // length still advances two bytes, so the recursion always moves forward.
            val newOffset = (offset + 2) + (rangeLength - 1) + 1
            return decodeRange(offset = newOffset)
        }
    }
}
