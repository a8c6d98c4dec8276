package unnamed;

public final class StringUtils2 {
    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
