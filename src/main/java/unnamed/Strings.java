/*
 * Builds strings by concatenation, either a prefix followed by a long or three parts in order.
 */
package unnamed;

public final class Strings {
    public static String concat(String prefix, long value) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
