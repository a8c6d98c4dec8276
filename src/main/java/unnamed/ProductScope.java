package unnamed;

/**
 * A shop product's page, by slug.
 */
public final class ProductScope implements ViewScope {
    public final String slug;

    public ProductScope(String slug) {
        this.slug = slug;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ProductScope && this.slug.equals(((ProductScope) other).slug));
    }

    @Override
    public final int hashCode() {
        return this.slug.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductScope(slug=" + this.slug + ')';
    }
}
