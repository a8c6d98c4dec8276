/*
 * Immutable pairing of an integer version with a Payload, without any checks.
 */
package unnamed;

public final class VersionedPayload {
   public final int version;
   public final Payload payload;

   public VersionedPayload(int version, Payload payload) {
      this.version = version;
      this.payload = payload;
   }
}
