/*
 * Holds a shared modifier state and a lookup of a layout node's owner, which throws an
 * illegal-state error when the node is detached.
 */
package unnamed;

public abstract class NodeOwnerUtils {

	public static final SharedState sharedState = Modifiers.newSharedState();

	public static final Owner requireOwner(LayoutNode node) {
        Owner owner = node.owner;
        if (owner == null) {
            throw StringUtils2.illegalState("LayoutNode should be attached to an owner");
        } else {
            return owner;
        }
    }
}
