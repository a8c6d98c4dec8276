/*
 * The base of a response body source: reads pass through to the underlying Source, and finish
 * records the stream's trailers once. A read failure invalidates the owner's link and ends the
 * stream with StreamConnection.FAILED before the exception is rethrown.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Headers;
import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Source;
import okio.Timeout;

public abstract class BodySource implements Source {
    public final StreamConnection owner;
    public final Source source;
    public final ForwardingTimeout timeout;
    public boolean closed;

    public BodySource(StreamConnection owner, Source source) {
        this.owner = owner;
        this.source = source;
        this.timeout = new ForwardingTimeout(source.timeout());
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return this.source.read(sink, byteCount);
        } catch (IOException e) {
            this.owner.link.invalidate();
            finish(StreamConnection.FAILED);
            throw e;
        }
    }

    public final void finish(Headers trailers) {
        // Only the first call counts; once owner.trailers is set, later finish calls do nothing.
        if (this.owner.trailers != null) {
            return;
        }
        Timeout detached = this.timeout.delegate();
        // The wrapper now forwards to Timeout.NONE, and the detached real timeout has its deadline
        // and timeout cleared.
        this.timeout.setDelegate(Timeout.NONE);
        detached.clearDeadline();
        detached.clearTimeout();
        this.owner.trailers = trailers;
    }
}
