/*
 * Records a span of dictionary bytes, by offset and length, as one segment in a chain, and writes
 * it as a literal run. Each header is the 5-bit value 31 followed by a length field, and the raw
 * bytes follow 8 bits each.
 */
package bitstream;

import bits.BitWriter;

public final class LiteralRun extends Segment {
    public final short offset, length;

    public LiteralRun(Segment prev, int offset, int length) {
        super(prev);
        // Both values are narrowed to short, so values above 32767 wrap.
        this.offset = (short) offset;
        this.length = (short) length;
    }

    @Override
    public final void writeTo(BitWriter w, byte[] dict) {
        for (int i = 0; i < length; i++) {
            // A header goes before the first byte, and before byte 31 when
            // the run is at most 62 bytes long.
            if ((i == 0) || (i == 31 && length <= 62)) {
                w.writeBits(31, 5);
                if (length > 62) {
                    // Runs longer than 62 bytes get a single 16-bit field holding length minus 31,
                    // e.g. 100 bytes writes 69.
                    w.writeBits(length - 31, 16);
                } else if (i == 0) {
                    // A run of 31 or fewer bytes states its full length here. A run of 32 to 62
                    // bytes states 31 here and the remainder at byte 31, e.g. 40 bytes writes 31
                    // and then 9.
                    w.writeBits(Math.min(length, 31), 5);
                } else {
                    w.writeBits(length - 31, 5);
                }
            }
            w.writeBits(dict[offset + i], 8);
        }
    }

    @Override
    public final String toString() {
        // Shows the inclusive index range, e.g. offset 10 and length 5 gives <10::14>.
        return "<" + offset + "::" + (offset + length - 1) + ">";
    }
}
