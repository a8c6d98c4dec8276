/*
 * A ViewScope keyed by a package id, with value equality so that two scopes for the same id are
 * equal.
 */
package unnamed;

/**
 * The booking and payment screen of a service package, by package id.
 */
public final class BookingScope implements ViewScope {
    public final String packageId;

    public BookingScope(String packageId) {
        this.packageId = packageId;
    }

    @Override
    public final boolean equals(Object other) {
        // packageId must not be null, because equals and hashCode call methods on it.
        return this == other || (other instanceof BookingScope && this.packageId.equals(((BookingScope) other).packageId));
    }

    @Override
    public final int hashCode() {
        return this.packageId.hashCode();
    }

    @Override
    public final String toString() {
        return "BookingScope(packageId=" + this.packageId + ')';
    }
}
