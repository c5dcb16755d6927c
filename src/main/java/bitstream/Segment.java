package bitstream;

import bits.BitWriter;

/**
 * One piece of an encoding path (raw bits or a literal run), linked to the piece before it.
 */
public abstract class Segment {
    /** The start of every path: no previous piece and no bits. */
    public static final Segment EMPTY = new RawBits(null, 0, 0);

    public final Segment prev;

    public Segment(Segment prev) {
        this.prev = prev;
    }

    public abstract void writeTo(BitWriter w, byte[] dict);
}
