/*
 * report never returns normally: every call throws IllegalStateException carrying the message.
 */
package unnamed;

public final class Logger2 {
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
