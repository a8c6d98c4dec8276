/*
 * A Gate whose isEnabled check returns true on every call.
 */
package unnamed;

public final class AlwaysTrue implements Gate {
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
