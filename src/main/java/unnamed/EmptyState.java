/*
 * Exposes one shared EmptyValue, created with argument 0 when the class loads.
 */
package unnamed;

public abstract class EmptyState {
    public static final EmptyValue empty = new EmptyValue(0);
}
