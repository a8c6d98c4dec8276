/*
 * Reads a response body of known length, capping each read at the bytes still owed and finishing
 * the exchange once the count reaches zero. An early end of stream invalidates the connection link
 * and fails the exchange. Closing before the end tries to drain the rest within 100 ms and, if
 * that fails, invalidates and fails the same way.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.Source;

public final class FixedLengthSource2 extends BodySource {
    /**
     * Starts at the declared length and only decreases as reads succeed.
     */
    public long bytesRemaining;
    public final StreamConnection connection;

    public FixedLengthSource2(StreamConnection streamConnection, Source source, long j) {
        super(streamConnection, source);
        source.getClass();
        this.connection = streamConnection;
        this.bytesRemaining = j;
        // A zero-length body finishes at once, and read then returns -1 without touching the
        // source.
        if (j == 0) {
            finish(Util.EMPTY_HEADERS);
        }
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        if (this.bytesRemaining != 0) {
            TimeZone timeZone = Util.UTC;
            boolean drained = false;
            try {
                // An IOException while draining leaves drained false, so it is handled the same
                // way as a timeout.
                drained = Util.skipAll(this, 100, TimeUnit.MILLISECONDS);
            } catch (IOException unused) {
            }
            if (!drained) {
                this.connection.link.invalidate();
                finish(StreamConnection.FAILED);
            }
        }
        closed = true;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) {
        try {
            buffer.getClass();
            if (byteCount >= 0) {
                if (closed) {
                    Errors.stateError("closed");
                    return 0L;
                }
                if (this.bytesRemaining == 0) {
                    return -1L;
                }
                // Example: with 10 bytes remaining and a request for 8192, at most 10 are asked
                // for, so a read never consumes data past this body.
                long bytesRead = super.read(buffer, Math.min(this.bytesRemaining, byteCount));
                if (bytesRead != -1) {
                    long j2 = this.bytesRemaining - bytesRead;
                    this.bytesRemaining = j2;
                    if (j2 == 0) {
                        finish(Util.EMPTY_HEADERS);
                    }
                    return bytesRead;
                }
                // Reaching -1 while bytes are still owed means the stream ended before the
                // declared length.
                this.connection.link.invalidate();
                ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                finish(StreamConnection.FAILED);
                throw protocolException;
            }
            Errors.argumentError(StringUtils2.concat("byteCount < 0: ", byteCount));
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
