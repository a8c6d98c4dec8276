/*
 * Helpers that always throw, IllegalArgumentException or IllegalStateException, carrying the given
 * message.
 */
package unnamed;

public abstract class Preconditions {
    public static final void requireArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
