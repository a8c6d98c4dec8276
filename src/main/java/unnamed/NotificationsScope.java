/*
 * Stateless singleton view scope; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

public final class NotificationsScope implements ViewScope {
    public static final NotificationsScope INSTANCE = new NotificationsScope();

    private NotificationsScope() {
    }
}
