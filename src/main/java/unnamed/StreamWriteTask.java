/*
 * Queued task that sends an HTTP/2 WINDOW_UPDATE for one stream through the connection's frame
 * writer. If the write fails with an IOException, the whole connection is closed with
 * PROTOCOL_ERROR given as both error codes and the exception attached. It returns Unit either way.
 */
package unnamed;

import java.io.IOException;

public final class StreamWriteTask implements Action0 {
    public final Http2Connection connection;
    public final int streamId;
    public final long increment;
    public StreamWriteTask(Http2Connection connection, int streamId, long increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }
    @Override
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        int streamId = this.streamId;
        long increment = this.increment;
        try {
            http2Connection.writer.windowUpdate(increment, streamId);
        } catch (IOException e) {
            // Any write failure is treated as fatal to the connection, not just to the one stream.
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            http2Connection.close(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
