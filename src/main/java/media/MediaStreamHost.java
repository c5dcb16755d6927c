package media;

import java.io.IOException;

/**
 * Host of the media streams that StreamDataSource hands to the media framework.
 */
public final class MediaStreamHost {
    private MediaStreamHost() {
    }

    /** Buffered stream data, read forward from a seekable position. */
    public interface StreamBuffer {
        /** Bytes that can be read from the current position without waiting. */
        int available() throws IOException;

        void seek(long position) throws IOException;

        int read(byte[] buffer, int offset, int length) throws IOException;
    }
}
