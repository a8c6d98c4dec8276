package unnamed;

public final class SetUtils {
    public static long alpha(double em) {
        return 0x200000000L | (Float.floatToRawIntBits((float) em) & 0xFFFFFFFFL);
    }
}
