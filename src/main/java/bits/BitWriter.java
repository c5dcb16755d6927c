package bits;

import com.google.zxing.common.BitArray;

/**
 * A growing row of bits, most significant bit of each value first: the barcode encoders' bit
 * buffer, kept in ZXing's BitArray (which is final, so it is held rather than extended).
 */
public final class BitWriter {
    private final BitArray bits = new BitArray();

    /** Appends the low numBits bits of value. */
    public void writeBits(int value, int numBits) {
        bits.appendBits(value, numBits);
    }

    public void appendBits(int value, int numBits) {
        bits.appendBits(value, numBits);
    }

    public boolean getBit(int index) {
        return bits.get(index);
    }

    public int size() {
        return bits.getSize();
    }
}
