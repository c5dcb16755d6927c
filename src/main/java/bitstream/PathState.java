package bitstream;

public final class PathState {
    /**
     * A state with no segments, no pending bytes and no bits.
     */
    public static final PathState EMPTY = new PathState(Segment.EMPTY, 0, 0, 0);

    /**
     * The previous path state section.
     */
    public final Segment segment;

    /**
     * The number of pending literal bytes not yet flushed into a LiteralRun.
     */
    public final int bytes;

    /**
     * The total size of the encoding in bits.
     */
    public final int bits;

    /**
     * The state we'll use for our next command.
     */
    public final int mode;

    public PathState(Segment segment, int mode, int bytes, int bits) {
        this.segment = segment;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    /**
     * Returns a new PathState extended with the cost of another literal.  This
     * requires a position to flush a full literal run.
     */
    public final PathState addLiteral(int position) {
        // Leaving mode 2 or 4 first costs the transition back to mode 0.
        Segment segment = this.segment;
        int bits = this.bits;
        int mode = this.mode;
        if (mode == 4 || mode == 2) {
            // Transition entries keep the bit count in the high 16 bits and the code in the low
            // 16.
            int code = CodeTables.transitions[mode][0];
            segment = new RawBits(segment, code & 0xffff, code >> 16);
            bits += code >> 16;
            mode = 0;
        }

        int bytes = this.bytes;
        int addedBits;
        // These costs match LiteralRun headers: 5 + 5 header bits plus 8 data bits at byte 0 and
        // byte 31.
        if (bytes == 0 || bytes == 31) {
            addedBits = 18;
        } else if (bytes == 62) {
            // At 62 bytes the two 10-bit headers become one 21-bit header, so the 63rd byte costs
            // 1 + 8 = 9.
            addedBits = 9;
        } else {
            addedBits = 8;
        }
        PathState item = new PathState(segment, mode, bytes + 1, bits + addedBits);

        // A run of 2078 bytes is flushed into a LiteralRun.
        if (item.bytes == 2078) {
            // flushLiteralRun takes one past the run's last byte, so the run starts at position +
            // 1 - 2078.
            item = item.flushLiteralRun(position + 1);
        }
        return item;
    }

    public final PathState flushLiteralRun(int position) {
        int bytes = this.bytes;
        // With nothing pending, no empty LiteralRun is created.
        if (bytes == 0) {
            return this;
        }
        // Bits stay unchanged because each literal's header and data were charged when it was
        // added.
        Segment segment = new LiteralRun(this.segment, position - bytes, bytes);
        return new PathState(segment, this.mode, 0, this.bits);
    }

    /**
     * Returns true if this item is guaranteed to be at least as cheap as |that|
     * from this point onwards.
     */
    public final boolean costsNoMore(PathState that) {
        int bits = this.bits;
        int bytes = this.bytes;

        // First we need to transition to a state where the two match.
        int telescope = CodeTables.transitions[this.mode][that.mode];
        bits += (telescope >> 16);

        // Second, if they are in different literal-sequence states we need to
        // account for the cost of getting back out.
        if (bytes < that.bytes) {
            // Exit costs equal the header bits already charged: 10 for up to 31 bytes, 20 for up
            // to 62, 21 beyond.
            int bytesExit = 0;
            if (that.bytes > 0) {
                bytesExit = 10;
            }
            if (that.bytes > 31) {
                bytesExit = 20;
            }
            if (that.bytes > 62) {
                bytesExit = 21;
            }

            int thatBytesExit = 0;
            if (bytes > 0) {
                thatBytesExit = 10;
            }
            if (bytes > 31) {
                thatBytesExit = 20;
            }
            if (bytes > 62) {
                thatBytesExit = 21;
            }

            bits += bytesExit;
            bits -= thatBytesExit;
        } else if (bytes > that.bytes && that.bytes > 0) {
            bits += 10;
        }

        return bits <= that.bits;
    }

    /**
     * Add the |code|, |.mode| pair to this state.
     */
    public final PathState addCode(int newMode, int code) {
        Segment seg = this.segment;
        int bits = this.bits;

        // Perform the telescope if necessary.
        int curMode = this.mode;
        if (newMode != curMode) {
            int temp = CodeTables.transitions[curMode][newMode];
            bits += (temp >> 16);
            seg = new RawBits(seg, temp & 0xffff, temp >> 16);
        }

        // Size of the code itself.
        int size = newMode != 2 ? 5 : 4;
        bits += size;
        seg = new RawBits(seg, code, size);
        // The pending byte count drops to 0 without a LiteralRun, so pending literals must be
        // flushed first.
        return new PathState(seg, newMode, 0, bits);
    }

    /**
     * Add the |c| code followed by the |n| numeric spill.
     */
    public final PathState addRun(int c, int n) {
        Segment seg = this.segment;
        int bits = this.bits;

        // Size of the first code.
        int size = this.mode != 2 ? 5 : 4;
        bits += size;
        // The shift code depends on the current mode, and the mode is kept afterwards.
        seg = new RawBits(seg, CodeTables.shiftCodes[this.mode][c], size);

        // n is written in 5 bits, so only 0 to 31 is represented.
        seg = new RawBits(seg, n, 5);
        bits += 5;

        return new PathState(seg, this.mode, 0, bits);
    }

    @Override
    public final String toString() {
        return String.format(
                "%s bits=%d bytes=%d",
                CodeTables.modeNames[this.mode],
                this.bits, this.bytes);
    }
}
