/*
 * Okio Source that inflates compressed bytes from a buffered source into the caller's buffer. Each
 * read gives the inflater the bytes of the source's head segment and inflates straight into the
 * sink's writable tail segment. It then skips from the source exactly the bytes the inflater
 * consumed, tracked in pendingInput. close ends the inflater and closes the source only once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import okio.Buffer;
import okio.RealBufferedSource;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public final class InflaterSource implements Source {
   /**
    * Counts bytes handed to the inflater that have not yet been skipped from the source; zero
    * means no input is outstanding.
    */
   public int pendingInput;
   public boolean closed;
   public final RealBufferedSource source;
   public final Inflater inflater;

   public InflaterSource(RealBufferedSource source, Inflater inflater) {
      this.source = source;
      this.inflater = inflater;
   }

   @Override
   public final void close() {
      if (!this.closed) {
         this.inflater.end();
         this.closed = true;
         this.source.close();
      }
   }

   @Override
   public final Timeout timeout() {
      return this.source.source.timeout();
   }

   @Override
   public final long read(Buffer sink, long byteCount) {
      try {
         while (byteCount >= 0L) {
            if (!this.closed) {
               long bytesRead;
               if (byteCount != 0L) {
                  try {
                     Segment tail = sink.writableSegment$okio(1);
                     // Output is capped by both the request and the free room left in the tail;
                     // for example, byteCount 5000 with tail.limit 8000 allows 192 bytes.
                     int limit = (int)Math.min(byteCount, 8192 - tail.limit);
                     // Input is refilled only when the inflater holds none, so bytes it still
                     // holds are not handed over again.
                     if (this.inflater.needsInput() && !this.source.exhausted()) {
                        Segment head = this.source.bufferField.head;
                        int pos = head.pos;
                        this.pendingInput = head.limit - pos;
                        this.inflater.setInput(head.data, pos, this.pendingInput);
                     }

                     int bytesInflated = this.inflater.inflate(tail.data, tail.limit, limit);
                     if (this.pendingInput != 0) {
                        // Example: 300 bytes are set and 120 remain after inflate, so 180 are
                        // skipped from the source and pendingInput becomes 120.
                        int consumed = this.pendingInput - this.inflater.getRemaining();
                        this.pendingInput -= consumed;
                        this.source.skip(consumed);
                     }

                     if (bytesInflated > 0) {
                        tail.limit = tail.limit + bytesInflated;
                        bytesRead = bytesInflated;
                        sink.setSize$okio(sink.size() + bytesRead);
                     } else {
                        // An empty tail segment is returned to the pool so that the sink does not
                        // keep an empty segment.
                        if (tail.pos == tail.limit) {
                           sink.head = tail.pop();
                           SegmentPool.recycle(tail);
                        }

                        bytesRead = 0L;
                     }
                  } catch (DataFormatException var8) {
                     throw new IOException(var8);
                  }
               } else {
                  bytesRead = 0L;
               }

               if (bytesRead > 0L) {
                  return bytesRead;
               }

               // When no output was produced and more compressed data is expected, the loop goes
               // round to fetch input, failing with EOFException if the source has run dry. A
               // finished stream, or one that needs a dictionary, returns -1.
               if (!this.inflater.finished() && !this.inflater.needsDictionary()) {
                  if (this.source.exhausted()) {
                     throw new EOFException("source exhausted prematurely");
                  }

                  continue;
               }

               return -1L;
            }

            Errors.illegalState("closed");
            return 0L;
         }

         Errors.illegalArgument(StringUtils2.concat("byteCount < 0: ", byteCount));
         return 0L;
      } catch (Throwable thrown) {
         // Every throwable, checked exceptions such as IOException included, is rethrown unchanged
         // through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
