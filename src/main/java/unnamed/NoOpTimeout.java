package unnamed;

/**
 * Timeout that never expires: setters return this and throwIfReached does nothing.
 */
public final class NoOpTimeout extends Timeout {
   @Override
   public final Timeout timeout(long timeoutNanos) {
      return this;
   }

   @Override
   public final void throwIfReached() {
   }

   @Override
   public final Timeout deadline(long duration) {
      return this;
   }
}
