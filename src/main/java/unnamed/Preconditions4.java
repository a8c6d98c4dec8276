package unnamed;

public final class Preconditions4 {
    public static void failWeight(String message) {
        throw new IllegalArgumentException(message);
    }
}
