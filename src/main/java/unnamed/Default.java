/*
 * Wraps a MagnifierHandle as its owner and holds no other state.
 */
package unnamed;

public final class Default {
    public final MagnifierHandle owner;

    public Default(MagnifierHandle owner) {
        this.owner = owner;
    }
}
