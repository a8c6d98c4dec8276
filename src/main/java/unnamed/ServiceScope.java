/*
 * A ViewScope that names one service by its slug.
 */
package unnamed;

public final class ServiceScope implements ViewScope {
    public final String slug;

    public ServiceScope(String slug) {
        this.slug = slug;
    }
}
