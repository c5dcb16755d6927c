/*
 * Holds a fixed bit pattern and its width as one segment in a chain, and writes it unchanged to a
 * BitWriter without using the dictionary. toString shows the pattern in binary at its full width.
 */
package bitstream;

import bits.BitWriter;

public final class RawBits extends Segment {
    public final short value, width;

    public RawBits(Segment prev, int value, int width) {
        super(prev);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void writeTo(BitWriter w, byte[] dict) {
        w.writeBits(value, width);
    }

    @Override
    public final String toString() {
        // The leading 1 keeps leading zeros and is cut off again.
        int value = this.value & ((1 << width) - 1) | 1 << width;
        // For example, value 5 with width 4 gives 10101, which prints as <0101>.
        return "<" + Integer.toBinaryString(value).substring(1) + ">";
    }
}
