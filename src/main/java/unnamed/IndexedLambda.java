package unnamed;

public final class IndexedLambda {
    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
