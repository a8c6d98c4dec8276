package unnamed;

public final class StringUtils {

    public static int regionMatches(String str, String other, int start, boolean ignoreCase) {
        return str.regionMatches(ignoreCase, start, other, 0, other.length()) ? start : -1;
    }
}
