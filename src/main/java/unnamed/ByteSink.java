/*
 * A byte sink that is also a writable NIO channel; each write method returns a ByteSink, so calls
 * can be chained.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;
import okio.ByteString;
import okio.Sink;

public interface ByteSink extends Sink, WritableByteChannel {
    ByteSink write(byte[] source);

    ByteSink writeByteString(ByteString byteString);

    ByteSink writeByte(int i);

    ByteSink writeInt(int i);

    ByteSink writeRange(byte[] source, int i);

    ByteSink writeShort(int i);

    ByteSink writeUtf8(String str);

    @Override
    void flush();
}
