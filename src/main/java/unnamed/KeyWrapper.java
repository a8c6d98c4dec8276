/*
 * Wraps a Key so equality follows the key's own equals, and the hash is the key's hash times 31.
 */
package unnamed;

public final class KeyWrapper implements KeyProvider {

    public KeyWrapper(Key key) {
        this.key = key;
    }

    public boolean equals(Object other) {
        if (other instanceof KeyWrapper) {
            Key k2 = ((KeyWrapper) other).key;
            // A null key throws NullPointerException in equals and hashCode.
            return key.equals(k2);
        }
        return false;
    }

    public int hashCode() {
        return key.hashCode() * 31;
    }

    public final Key key;
}
