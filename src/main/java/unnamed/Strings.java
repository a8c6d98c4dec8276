package unnamed;

public final class Strings {
    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
