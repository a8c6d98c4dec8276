/*
 * Holds one AdapterDelegate, set once at construction.
 */
package unnamed;

public final class Adapter {
    public final AdapterDelegate delegate;

    public Adapter(AdapterDelegate delegate) {
        this.delegate = delegate;
    }
}
