/*
 * Java bridges to Kotlin array helpers.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ByteUtils {
    public static List take(byte[] bytes, int count) {
        // Returns a list of boxed Bytes; a negative count throws IllegalArgumentException.
        return ArraysKt.take(bytes, count);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static byte[] copyOfRange(byte[] bytes, int fromIndex, int toIndex) {
        // toIndex is exclusive, so copyOfRange(b, 1, 3) returns two bytes.
        return ArraysKt.copyOfRange(bytes, fromIndex, toIndex);
    }
}
