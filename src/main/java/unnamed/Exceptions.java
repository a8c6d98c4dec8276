/*
 * Returns true only for an AssertionError that has a cause and whose message contains getsockname
 * failed.
 */
package unnamed;

public final class Exceptions {
    public static boolean isAndroidGetsocknameError(AssertionError error) {
        String message = error.getMessage();
        return error.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
