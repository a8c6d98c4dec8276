/*
 * Shared constants: one value packed from four zeros, and index zero.
 */
package unnamed;

public abstract class EmptyValues {
   public static final long zeroPacked = UpdateScheduler.packBits(0, 0, 0, 0);
   public static final int zeroIndex = 0;
}
