/*
 * Immutable pair of a string key and a Long value, equal to another only when both fields match.
 */
package unnamed;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Preference) {
                Preference other = (Preference) o;
                if (this.key.equals(other.key) && this.value.equals(other.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * key hash + value hash. For example, key "a" (hash 97) and value 1L
        // (hash 1) give 3008, so equal pairs hash alike.
        int hash = this.key.hashCode();
        return this.value.hashCode() + hash * 31;
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
