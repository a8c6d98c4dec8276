/*
 * Unit checks for okio-style byte sources: length-limited reads, a response body that gives its
 * connection trailers, inflation, reading from an InputStream, and path arithmetic from
 * LockObject.pathOf. Each test feeds a source from an in-memory Buffer or stream and drains it
 * into a sink Buffer. It then checks both the bytes that arrived and the exact error messages.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.Okio;
import okio.RealBufferedSource;
import okio.Source;
import org.junit.Test;

public class ByteSourcesTest {

    private static Buffer bytes(String text) {
        return new Buffer().writeUtf8(text);
    }

    @Test
    public void fixedLengthSourceEndsAtItsLengthAndReportsWrongLengths() throws IOException {
        // With the flag true, reads stop at the length, 5 of the 8 bytes, and then report end.
        Source strict = new FixedLengthSource(bytes("abcdefgh"), 5, true);
        Buffer sink = new Buffer();
        assertEquals(5, strict.read(sink, 8192));
        assertEquals(-1, strict.read(sink, 8192));
        assertEquals("abcde", sink.readUtf8());

        // With the flag false, the extra bytes are an error, but the 5 bytes read before it are
        // already in the sink.
        Source loose = new FixedLengthSource(bytes("abcdefgh"), 5, false);
        try {
            loose.read(sink, 8192);
            fail();
        } catch (IOException e) {
            assertEquals("expected 5 bytes but got 8", e.getMessage());
        }
        assertEquals("abcde", sink.readUtf8());

        // A source shorter than the length fails on the read after its 3 bytes run out.
        Source shortSource = new FixedLengthSource(bytes("abc"), 5, true);
        assertEquals(3, shortSource.read(sink, 8192));
        try {
            shortSource.read(sink, 8192);
            fail();
        } catch (IOException e) {
            assertEquals("expected 5 bytes but got 3", e.getMessage());
        }
    }

    @Test
    public void bodyOfDeclaredLengthCompletesOrFailsTheConnection() throws IOException {
        boolean[] invalidated = new boolean[1];
        StreamConnection exact = new StreamConnection(() -> invalidated[0] = true);
        Buffer wire = bytes("hello, next response");
        // Reads exactly 5 bytes and leaves the rest on the wire for whatever reads next; reaching
        // the end sets the connection's trailers to the empty headers.
        Source body = new FixedLengthSource2(exact, wire, 5);
        Buffer sink = new Buffer();
        assertEquals(5, body.read(sink, 8192));
        assertEquals(-1, body.read(sink, 8192));
        assertEquals("hello", sink.readUtf8());
        assertEquals(", next response", wire.readUtf8());
        assertSame(Util.EMPTY_HEADERS, exact.trailers);

        StreamConnection truncated = new StreamConnection(() -> invalidated[0] = true);
        // The trailers stay null until the shortfall is found; the failing read then invalidates
        // the connection and marks the trailers as FAILED.
        Source shortBody = new FixedLengthSource2(truncated, bytes("abc"), 10);
        assertEquals(3, shortBody.read(sink, 8192));
        assertNull(truncated.trailers);
        try {
            shortBody.read(sink, 8192);
            fail();
        } catch (ProtocolException e) {
            assertEquals("unexpected end of stream", e.getMessage());
        }
        assertTrue(invalidated[0]);
        assertSame(StreamConnection.FAILED, truncated.trailers);
    }

    @Test
    public void inflaterSourceInflatesAndRejectsATruncatedStream() throws IOException {
        StringBuilder text = new StringBuilder();
        // The 3000 entries make 37,890 ASCII characters, so the 64 KiB buffer holds the whole
        // deflated form from one deflate call.
        for (int i = 0; i < 3000; i++) {
            text.append("segment ").append(i).append(' ');
        }
        Deflater deflater = new Deflater();
        deflater.setInput(text.toString().getBytes("UTF-8"));
        deflater.finish();
        byte[] out = new byte[64 * 1024];
        int length = deflater.deflate(out);
        deflater.end();

        Buffer deflated = new Buffer().write(out, 0, length);
        InflaterSource source = new InflaterSource(new RealBufferedSource(deflated), new Inflater());
        assertEquals(text.toString(), Okio.buffer(source).readUtf8());

        // Half of the deflated bytes stops before the stream's end, so inflation runs out of
        // input.
        Buffer truncated = new Buffer().write(out, 0, length / 2);
        InflaterSource shortSource = new InflaterSource(new RealBufferedSource(truncated), new Inflater());
        try {
            Okio.buffer(shortSource).readUtf8();
            fail();
        } catch (EOFException e) {
            assertEquals("source exhausted prematurely", e.getMessage());
        }
    }

    @Test
    public void inputStreamSourceReadsAcrossSegmentsAndMapsOnlyGetsocknameErrors() throws IOException {
        // 20,000 bytes span several 8 KiB okio segments; each byte is its index cut to eight bits.
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        NoOpTimeout timeout = new NoOpTimeout();
        // The deadline is already past, yet the loop below still reads every byte.
        timeout.deadlineNanoTime(System.nanoTime() - 1);
        InputStreamSource source = new InputStreamSource(new ByteArrayInputStream(data), timeout);
        Buffer sink = new Buffer();
        while (source.read(sink, 100000) != -1) {
        }
        assertEquals(okio.ByteString.of(data), sink.readByteString());

        // The getsockname error, given a cause, is wrapped in an IOException whose cause is that
        // error; any other AssertionError is rethrown unchanged.
        AssertionError getsockname = new AssertionError("libcore.io.ErrnoException: getsockname failed: EBADF");
        getsockname.initCause(new RuntimeException());
        try {
            Source failing = new InputStreamSource(throwing(getsockname), timeout);
            failing.read(sink, 10);
            fail();
        } catch (IOException e) {
            assertSame(getsockname, e.getCause());
        }
        AssertionError other = new AssertionError("other");
        try {
            new InputStreamSource(throwing(other), timeout).read(sink, 10);
            fail();
        } catch (AssertionError e) {
            assertSame(other, e);
        }
    }

    /**
     * Both read overloads throw, so the error surfaces whichever one the source calls.
     */
    private static InputStream throwing(AssertionError error) {
        return new InputStream() {
            @Override
            public int read() {
                throw error;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                throw error;
            }
        };
    }

    @Test
    public void filePathWalksParentsAndRelativePaths() {
        // a/b/c seen from a/d climbs one level to a, then goes down through b/c.
        assertEquals("../b/c", LockObject.pathOf("a/b/c").relativeTo(LockObject.pathOf("a/d")).toString());
        assertEquals(".", LockObject.pathOf("/x/y").relativeTo(LockObject.pathOf("/x/y")).toString());
        try {
            LockObject.pathOf("/a").relativeTo(LockObject.pathOf("a"));
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("Paths of different roots"));
        }
        // Parents: /a gives /, a gives ., and C:\Users gives C:\, while the root C:\ and the path
        // a/.. have none.
        assertEquals("/", LockObject.pathOf("/a").getParent().toString());
        assertEquals(".", LockObject.pathOf("a").getParent().toString());
        assertEquals("C:\\", LockObject.pathOf("C:\\Users").getParent().toString());
        assertNull(LockObject.pathOf("C:\\").getParent());
        assertNull(LockObject.pathOf("a/..").getParent());
        assertEquals("c.txt", LockObject.pathOf("/a/b/c.txt").getName());
    }
}
