package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * A {@link Source} which has a fixed length, and throws if the number of bytes read differs from it.
 */
public final class FixedLengthSource extends ForwardingSource {

    /**
     * Running total of bytes the delegate has returned, counted across calls.
     */
    public long bytesRead;
    public final long expectedLength;
    /**
     * When true, reads are capped at the bytes still expected, and once they are all read the
     * source reports end of stream.
     */
    public final boolean strict;

    public FixedLengthSource(Source delegate, long expectedLength, boolean billWhenClosed) {
        super(delegate);
        this.expectedLength = expectedLength;
        this.strict = billWhenClosed;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            sink.getClass();

            long available;
            // Once the total is past the expected length, only zero bytes are requested, so the
            // length check below fails again.
            if (bytesRead > expectedLength) {
                available = 0;
            } else if (strict) {
                // Never request more than the remaining expected bytes.
                available = expectedLength - bytesRead;
                // Reaching exactly the expected length ends the stream with -1, without reading
                // further from the delegate.
                if (available == 0) {
                    return -1;
                }
                available = Math.min(byteCount, available);
            } else {
                available = byteCount;
            }

            long result = delegate().read(sink, available);
            if (result != -1) {
                bytesRead += result;
            }

            // Throws when the delegate ends before the expected length or when the total goes past
            // it. Ending early is detected only on a -1 result.
            if ((bytesRead < expectedLength && result == -1) || bytesRead > expectedLength) {
                // The stream ended early or delivered more bytes than expected.

                // If we read too many bytes, drop the excess from the end of the sink.
                if (result > 0 && bytesRead > expectedLength) {
                    long excessInSink = bytesRead - expectedLength;
                    long bufferPrefixLength = sink.size() - excessInSink;

                    Buffer bufferPrefix = new Buffer();
                    bufferPrefix.writeAll(sink);
                    sink.write(bufferPrefix, bufferPrefixLength);
                    bufferPrefix.clear();
                }

                throw new IOException("expected " + expectedLength + " bytes but got " + bytesRead);
            }

            return result;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
