/*
 * Holds the connection flags; update copies the volatile online value into NetworkMonitor's
 * isOnline state.
 */
package unnamed;

public final class Connectivity {
    public static boolean initialized;
    public static volatile boolean online;

    public static void update() {
        NetworkMonitor.INSTANCE.isOnline().setValue(online);
    }
}
