/*
 * Navigation target that names one marketplace item by its slug.
 */
package unnamed;

public final class MarketplaceItemScope implements ViewScope {
    public final String slug;

    public MarketplaceItemScope(String slug) {
        this.slug = slug;
    }
}
