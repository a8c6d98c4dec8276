/*
 * Formats an object's identity hash as lowercase hex, so 255 gives ff.
 */
package unnamed;

public final class IdentityUtils {

    public static String identityHash(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
