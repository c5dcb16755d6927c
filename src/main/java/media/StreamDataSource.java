/*
 * Feeds a media player from a stream buffer that can only seek within the data it still holds. The
 * player asks for bytes at absolute offsets through readAt. The source tracks its own position,
 * seeks the buffer when the offset differs, and never reads more than the buffer reports as
 * available.
 */
package media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamDataSource extends MediaDataSource {
    /**
     * Absolute offset of the next byte the buffer will return, or -1 after a failed read.
     */
    public long position = 0;

    public final MediaStreamHost.StreamBuffer streamBuffer;

    public StreamDataSource(MediaStreamHost.StreamBuffer streamBuffer) {
        this.streamBuffer = streamBuffer;
    }

    @Override // android.media.MediaDataSource, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
    }

    // The size of the stream is unknown.
    @Override // android.media.MediaDataSource
    public final long getSize() throws IOException {
        return -1L;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long offset, byte[] buffer, int bufferOffset, int size) throws IOException {
        if (size == 0) {
            return 0;
        }
        if (offset < 0) {
            return -1;
        }
        try {
            long current = this.position;
            MediaStreamHost.StreamBuffer streamBuffer = this.streamBuffer;
            if (current != offset) {
                // Seeking beyond the data still available ends the stream.
                if (current < 0 || offset < streamBuffer.available() + current) {
                    // A position of -1 allows any seek; otherwise the target must lie below
                    // position plus available bytes, so at position 100 with 50 available, offset
                    // 120 seeks and offset 160 returns -1.
                    streamBuffer.seek(offset);
                    this.position = offset;
                } else {
                    return -1;
                }
            }
            // Clamping keeps the request within the bytes the buffer reports as available.
            if (size > streamBuffer.available()) {
                size = streamBuffer.available();
            }
            int read = streamBuffer.read(buffer, bufferOffset, size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException ignored) {
        }
        // Any failure, whether an exception or a negative read, leaves the position at -1 so the
        // next call may seek freely.
        this.position = -1L;
        return -1;
    }
}
