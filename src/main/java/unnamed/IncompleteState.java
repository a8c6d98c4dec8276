/*
 * A stateless object whose shared instance is INSTANCE.
 */
package unnamed;

public final class IncompleteState {
    public static final IncompleteState INSTANCE = new IncompleteState();
}
