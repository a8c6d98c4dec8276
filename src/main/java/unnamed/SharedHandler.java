/*
 * Holds an integer kind fixed at construction and exposes nothing else.
 */
package unnamed;

public final class SharedHandler {
    public final int kind;

    public SharedHandler(int kind) {
        this.kind = kind;
    }
}
