/*
 * Null-tolerant equality: two nulls are equal, and a null never equals a non-null value.
 */
package unnamed;

public final class SharedUtils {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
