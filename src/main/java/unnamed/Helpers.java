/*
 * Adds Float.hashCode(value) to a running hash and multiplies the sum by multiplier.
 */
package unnamed;

public final class Helpers {
    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
