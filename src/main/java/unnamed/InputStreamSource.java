/*
 * Adapts a blocking InputStream to okio's Source. Each read checks the Timeout, reads straight
 * into the buffer's tail segment, and grows the buffer's size by the bytes read. close() closes
 * the wrapped stream, and timeout() returns the Timeout given at construction. Checked exceptions
 * from the stream leave read() through sneakyThrow, even though read() declares none.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public final class InputStreamSource implements Source {
    public final InputStream stream;
    public final Timeout timeout;

    public InputStreamSource(InputStream input, Timeout timeout) {
        this.stream = input;
        this.timeout = timeout;
    }

    @Override // unnamed.Source
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override // unnamed.Source
    public final Timeout timeout() {
        return this.timeout;
    }

    public final String toString() {
        return "source(" + this.stream + ")";
    }

    @Override // unnamed.Source
    public final long read(Buffer buffer, long j) {
        try {
            // A zero count returns 0 before the timeout is checked or any segment is taken.
            if (j == 0) {
                return 0L;
            }
            if (j < 0) {
                IndexedLambda.failArgument(Strings.concat("byteCount < 0: ", j));
                return 0L;
            }
            try {
                // The timeout is checked once, before the stream read; the read itself can still
                // block.
                this.timeout.throwIfReached();
                Segment segmentWritableSegment = buffer.writableSegment$okio(1);
                // The read is capped by both the request and the free space in the 8192-byte
                // segment: with limit 8000 and j 1000, at most 192 bytes are read.
                int iMin = (int) Math.min(j, 8192 - segmentWritableSegment.limit);
                int i = this.stream.read(segmentWritableSegment.data, segmentWritableSegment.limit, iMin);
                if (i == -1) {
                    // At end of stream, a segment that still holds unread bytes stays. An empty
                    // one is unlinked from the head and returned to the pool, so the buffer keeps
                    // no empty segment.
                    if (segmentWritableSegment.pos != segmentWritableSegment.limit) {
                        return -1L;
                    }
                    buffer.head = segmentWritableSegment.pop();
                    SegmentPool.recycle(segmentWritableSegment);
                    return -1L;
                }
                // The segment limit and the buffer size grow by the same count, which keeps them
                // in step.
                segmentWritableSegment.limit += i;
                buffer.setSize$okio(buffer.size() + i);
                return i;
            } catch (AssertionError e) {
                // Only AssertionErrors that this check accepts become IOException; any other one
                // is rethrown as it is.
                if (Exceptions.isAndroidGetsocknameError(e)) {
                    throw new IOException(e);
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
