/*
 * Short names for two navigation targets, both of them ViewScope singletons.
 */
package unnamed;

public final class Destination {
    public static final ViewScope UPDATES = AppUpdatesScope.INSTANCE;
    public static final ViewScope NOTIFICATIONS = NotificationsScope.INSTANCE;
}
