/*
 * Immutable holder of start and end nanosecond values with an inclusive flag; the constructor
 * checks nothing.
 */
package unnamed;

public final class TimeRange {
   public final long startNanos;
   public final long endNanos;
   public final boolean inclusive;

   public TimeRange(long startNanos, long endNanos, boolean inclusive) {
      this.startNanos = startNanos;
      this.endNanos = endNanos;
      this.inclusive = inclusive;
   }
}
