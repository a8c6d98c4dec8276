/*
 * Pairs a value with the SuspendingSource key it belongs to, both fixed at construction.
 */
package unnamed;

public final class PendingValue implements PendingMarker {
   public final Object value;
   public final SuspendingSource key;

   public PendingValue(Object value, SuspendingSource key) {
      this.value = value;
      this.key = key;
   }
}
