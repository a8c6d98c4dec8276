/*
 * Okio Timeout that ignores every setting: both setters return this unchanged, and throwIfReached
 * never throws.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import okio.Timeout;

public final class NoOpTimeout extends Timeout {
   @Override
   public final Timeout timeout(long timeoutNanos, TimeUnit unit) {
      return this;
   }

   @Override
   public final void throwIfReached() {
   }

   @Override
   public final Timeout deadlineNanoTime(long duration) {
      return this;
   }
}
