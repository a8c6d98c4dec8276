/*
 * Declares a buffered byte reader that is both an okio Source and an NIO ReadableByteChannel. It
 * exposes its backing Buffer and adds byte-count checks, primitive and string reads, skipping,
 * Options selection, full draining into a ByteSink, and an InputStream view.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Source;

public interface BufferedSource extends Source, ReadableByteChannel {
   Buffer buffer();

   void require(long byteCount) throws EOFException;

   boolean request(long byteCount);

   byte readByte();

   short readShort();

   int readInt();

   String readUtf8();

   String readUtf8(long byteCount) throws EOFException;

   String readString(Charset charset);

   void skip(long byteCount);

   ByteString readByteString(long byteCount);

   int select(Options options);

   long readAll(ByteSink sink);

   InputStream inputStream();
}
