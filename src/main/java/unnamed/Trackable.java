/*
 * Pairs a Node with an int index, both fixed at construction.
 */
package unnamed;

public class Trackable {
    public final Node node;

    public final int index;

    public Trackable(Node node, int index) {
        this.node = node;
        this.index = index;
    }
}
