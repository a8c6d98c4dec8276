/*
 * Holds one item's colour as a packed Long, fixed at construction.
 */
package unnamed;

public final class ItemState {
    public final long color;

    public ItemState(long color) {
        this.color = color;
    }
}
